package com.melnodex.child.story.data;

// 资源的类型
public enum ResType {
	Melnodex("melnodex"),
	Web("web"),
	Iqiyi("iqiyi"),
	Youku("youku"),
	Other("other");

	private String value = "melnodex";

	private ResType(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Matching is exact and case-sensitive. A null or unknown value yields Melnodex.
	 */
	public static ResType fromValue(String value) {
		if("youku".equals(value))
			return ResType.Youku;
		if("web".equals(value))
			return ResType.Web;
		if("iqiyi".equals(value))
			return ResType.Iqiyi;
		if ("other".equals(value))
			return ResType.Other;

		return ResType.Melnodex;
	}
}
