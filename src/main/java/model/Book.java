/*
 * Holds one book and its list of chapters. The fields are filled by Gson from the "book_name" and
 * "chapter" JSON keys, and the whole book can be passed between Android components as a Parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Book implements Parcelable {

    @Expose
    @SerializedName("book_name")
    private String bookName;
    @Expose
    @SerializedName("chapter")
    private List<Chapter> chapter = new ArrayList<Chapter>();

    protected Book(Parcel in) {
        this.bookName = in.readString();
        // Must read in the same order writeToParcel writes, the name and then the typed list, with
        // each Chapter rebuilt through Chapter.CREATOR.
        this.chapter = in.createTypedArrayList(Chapter.CREATOR);
    }

    public Book() {}

    /**
     * @return The bookName
     */
    public String getBookName() {
        return bookName;
    }

    /**
     * @param bookName The book_name
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * @return The chapter
     */
    public List<Chapter> getChapter() {
        // Returns the stored list itself, so changes a caller makes to it change this book.
        return chapter;
    }

    /**
     * @param chapter The chapter
     */
    public void setChapter(List<Chapter> chapter) {
        this.chapter = chapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookName);
        // Writes each chapter through its own writeToParcel, so any change to Chapter's parcel
        // layout also changes this book's layout.
        dest.writeTypedList(this.chapter);
    }

    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel source) {
            return new Book(source);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
