/*
 * Holds one chapter's id, name, image URL, summary, description and extra info, filled by Gson
 * from the matching JSON keys. Book reads and writes lists of these through CREATOR and
 * writeToParcel. The constructor that takes a Parcel and writeToParcel must handle the fields in
 * exactly the same order. That order puts image_url before chapterName, which differs from the
 * order of the field declarations.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chapter implements Parcelable{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("chapter_name")
    private String chapterName;
    @Expose
    @SerializedName("image_url")
    private String image_url;
    @Expose
    @SerializedName("chapter_summary")
    private String chapterSummary;
    @Expose
    @SerializedName("chapter_desc")
    private String chapterDesc;
    @Expose
    @SerializedName("extra_info")
    private String extraInfo;

    protected Chapter(Parcel in) {
        // readValue with the Integer class loader restores either null or the boxed id that
        // writeValue stored, so a missing id survives the round trip.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        // image_url is read before chapterName to mirror writeToParcel; if only one side were
        // reordered, the two strings would silently swap.
        this.image_url = in.readString();
        this.chapterName = in.readString();
        this.chapterSummary = in.readString();
        this.chapterDesc = in.readString();
        this.extraInfo = in.readString();
    }

    /**
     * Gson can use this no-arg constructor to create an instance before it sets the fields from
     * JSON.
     */
    public Chapter() {}

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The image_url
     */
    public String getImage_url() {
        return image_url;
    }

    /**
     *
     * @param image_url
     * The image_url
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     *
     * @return
     * The chapterName
     */
    public String getChapterName() {
        return chapterName;
    }

    /**
     *
     * @param chapterName
     * The chapter_name
     */
    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     *
     * @return
     * The chapterSummary
     */
    public String getChapterSummary() {
        return chapterSummary;
    }

    /**
     *
     * @param chapterSummary
     * The chapter_summary
     */
    public void setChapterSummary(String chapterSummary) {
        this.chapterSummary = chapterSummary;
    }

    /**
     *
     * @return
     * The chapterDesc
     */
    public String getChapterDesc() {
        return chapterDesc;
    }

    /**
     *
     * @param chapterDesc
     * The chapter_desc
     */
    public void setChapterDesc(String chapterDesc) {
        this.chapterDesc = chapterDesc;
    }

    /**
     *
     * @return
     * The extraInfo
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     *
     * @param extraInfo
     * The extra_info
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeInt so that a null id can be written.
        dest.writeValue(this.id);
        dest.writeString(this.image_url);
        dest.writeString(this.chapterName);
        dest.writeString(this.chapterSummary);
        dest.writeString(this.chapterDesc);
        dest.writeString(this.extraInfo);
    }

    /**
     * Book uses this creator to rebuild each element of its chapter list from the parcel.
     */
    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
