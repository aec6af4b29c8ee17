package com.renrelix.android.mocklocation.entity;

import com.amap.api.search.poisearch.PoiItem;

/**
 * Pairs a search result with the address text shown for it.
 */
public class PoiItemEntity {

	private String address;

	private PoiItem poiItem;

	/**
	 * @return              : the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @return the poiItem  : the poiItem
	 */
	public PoiItem getPoiItem() {
		return poiItem;
	}

	/**
	 * @param address       : the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @param poiItem       : the poiItem to set
	 */
	public void setPoiItem(PoiItem poiItem) {
		this.poiItem = poiItem;
	}

	@Override
	public String toString() {
		// Falls back to the default Object text when no address is set, so list adapters never
		// show "null".
		return address != null ? address : super.toString();
	}
}
