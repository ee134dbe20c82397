/*
 * An ArrayList for paged results that also carries a total, a has-more flag and a title. It
 * appends pages and removes the items a filter accepts, in place.
 */
package com.melnodex.child.story.data;

import java.util.ArrayList;

import com.melnodex.base.callback.ItemFilter;

public class FilterableList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
	private boolean hasMore = false;
	private int total = 0;
	private String title;

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}
	
	public void setHasMore(boolean hasMore){
		this.hasMore = hasMore;
	}
	
	public boolean isHasMore(){
		return hasMore;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return title;
	}
	
	@Override
	public boolean isEmpty(){
		return size() == 0;
	}
	
	public void removeFiltered(ItemFilter<T> filter){
		if(isEmpty()){
			return;
		}
		
		int i = 0;
		
		// i only advances when an item is kept, because remove shifts the next item into slot i.
		// Example: for [a,b,c] with a and b accepted, index 0 is removed twice and c stays. A null
		// filter removes nothing.
		while (i < size()) {
			T item = get(i);
			if(filter == null){
				break;
			}
			
			if(filter.accept(item)){
				remove(i);
			}else{
				i++;
			}
		}
	}
	
	public void appendList(FilterableList<T> filterableList){
		if(filterableList != null){
			this.addAll(filterableList);
			// hasMore comes from the appended list, while total and title stay unchanged.
			this.hasMore = filterableList.hasMore;
		}
	}
	
	public void addPage(FilterableList<T> list, boolean hasMore){
		if(list != null){
			this.addAll(list);
			this.hasMore = hasMore;
		}
	}
}
