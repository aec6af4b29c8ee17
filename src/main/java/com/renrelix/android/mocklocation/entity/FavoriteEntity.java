package com.renrelix.android.mocklocation.entity;

/**
 * 收藏的模拟位置
 */
public class FavoriteEntity {

	private int id;

	private String address;

	/**
	 * Degrees as doubles; the activity shows them with String.valueOf, so 31.24 becomes "31.24".
	 */
	private double latitude;

	private double longitude;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		// Same as PoiItemEntity: the address, or the default Object text when it is not set.
		return address != null ? address : super.toString();
	}
}
