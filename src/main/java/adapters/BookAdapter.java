/*
 * Feeds a RecyclerView one row per chapter of the held book, showing the chapter name and an image
 * loaded through ImageLoader. Each row's views are looked up once in ChapterHolder, so binding
 * only sets the text, the image and the click. A tap starts BookDetailActivity with the chapter in
 * the "book_data" extra. Code that replaces book calls listener.refresh() so that the rows redraw
 * from the new value.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantemex.ImageLoader;
import com.quavorix.BookDetailActivity;
import com.quavorix.R;

import model.Book;
import model.Chapter;

/**
 * Shows the book's chapters, one row each; a tapped row opens the chapter's detail.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ChapterHolder> {

    /** Redraws the rows from book */
    public interface Listener {
        void refresh();
    }

    private final Context context;
    public Book book;
    /**
     * A method reference bound to this adapter, so refresh() runs notifyDataSetChanged on it.
     */
    public final Listener listener = this::notifyDataSetChanged;

    public BookAdapter(Context context, Book book) {
        this.context = context;
        this.book = book;
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        return new ChapterHolder(LayoutInflater.from(context).inflate(R.layout.row_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        final Chapter chapter = book.getChapter().get(position);
        holder.name.setText(chapter.getChapterName());
        // A recycled row reuses its ImageView, and ImageLoader cancels the earlier load into that
        // view, so a late image of the previous chapter never lands here; on failure the
        // placeholder is shown.
        ImageLoader.with(context).load(chapter.getImage_url(), holder.image, R.drawable.chapter_placeholder, null);
        holder.itemView.setOnClickListener(view -> context.startActivity(
                new Intent(context, BookDetailActivity.class).putExtra("book_data", chapter)));
    }

    @Override
    public int getItemCount() {
        // A null book counts as zero rows.
        return book == null ? 0 : book.getChapter().size();
    }

    static final class ChapterHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        ChapterHolder(View row) {
            super(row);
            name = (TextView) row.findViewById(R.id.tv_chapter_name);
            image = (ImageView) row.findViewById(R.id.iv_chapter_image);
        }
    }
}
