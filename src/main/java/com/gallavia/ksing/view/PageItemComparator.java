/*
 * Comparator that orders pager items by ascending position, computed as lhs.position minus
 * rhs.position; compare only delegates to compareItems.
 */
package com.gallavia.ksing.view;

import java.util.Comparator;

final class PageItemComparator implements Comparator<NoPreloadViewPager.PageItem>
{
	public int compare(final NoPreloadViewPager.PageItem one, final NoPreloadViewPager.PageItem two) {

        return compareItems(one, two);
    }
	
	public int compareItems(NoPreloadViewPager.PageItem lhs, NoPreloadViewPager.PageItem rhs) {
        return lhs.position - rhs.position;
    }
}
