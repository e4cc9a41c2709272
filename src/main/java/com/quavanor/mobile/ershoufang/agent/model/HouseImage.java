/*
 * Describes one house image: its uri, a description, an index-page flag and an image type. Gson
 * maps these fields, and Android can also pass the image through a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: uri, descripe, indexPage,
 * imageType. HouseImageCreator, held in CREATOR, calls that constructor to rebuild instances.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HouseImage extends BaseModel implements Parcelable {
    //properties
    /**
     * 图片地址
     */
	@SerializedName(value = "uri")
    private String uri;
	
	/**
	 * 是否是房源的首页
	 */
	@SerializedName(value = "isIndexPage")
	private boolean indexPage = false;

	/**
	 * 图片描述
	 */
	@SerializedName(value = "descripe")
	private String descripe;

	/**
	 * 图片类型
	 */
	@SerializedName(value = "imageType")
	private int imageType;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * indexPage goes out as a single byte of 1 or 0, because this code writes the boolean as a
	 * byte.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uri);
		dest.writeString(descripe);
		dest.writeByte((byte) (this.indexPage ? 1 : 0));
		dest.writeInt(imageType);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. Any nonzero byte becomes
	 * true, so a written 1 restores indexPage as true.
	 */
	protected HouseImage(Parcel in) {
		uri = in.readString();
		descripe = in.readString();
		indexPage = in.readByte() != 0;
		imageType = in.readInt();
	}

	/**
	 * Android looks up the Parcelable creator through this public static field named CREATOR.
	 */
	public static final Creator<HouseImage> CREATOR = new HouseImageCreator();

	public HouseImage() {
	}

	public HouseImage(String uri) {
		this.uri = uri;
	}

	/**
	 * Delegates to the uri constructor and then sets the description, leaving indexPage false and
	 * imageType 0.
	 */
	public HouseImage(String uri, String descripe) {
		this(uri);

		this.descripe = descripe;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public boolean isIndexPage() {
		return indexPage;
	}

	public void setIndexPage(boolean indexPage) {
		this.indexPage = indexPage;
	}

	public String getDescripe() {
		return descripe;
	}

	public void setDescripe(String descripe) {
		this.descripe = descripe;
	}

	public int getImageType() {
		return imageType;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	/**
	 * Builds a separate HouseImage carrying the same four values. The two String references are
	 * shared, and Strings cannot change.
	 */
	public HouseImage copy() {
		HouseImage houseImage = new HouseImage();

		houseImage.uri = this.uri;
		houseImage.descripe = this.descripe;
		houseImage.indexPage = this.indexPage;
		houseImage.imageType = this.imageType;

		return houseImage;
	}
}
