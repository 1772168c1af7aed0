/*
 * Binds each FileItem of the chooser's current list to a grid cell that shows its name, size, date
 * and an image. Images and videos get a thumbnail that Glide loads from the file. Any other item
 * has its pending load cleared and gets a stock icon, a separate one if the path is a folder.
 * Focus and click listeners are set again on each bind.
 */
package io.github.melmerex.wirelessexplorer;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * The file browser's grid: a thumbnail for images and videos, an icon for folders and other files.
 */
class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ViewHolder> {
    final FileChooser chooser;
    final List<FileItem> items;

    ThumbnailAdapter(FileChooser chooser, List<FileItem> items) {
        this.chooser = chooser;
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View itemContainer;
        final ImageView icon;
        final TextView name;
        final TextView info;

        ViewHolder(View view) {
            super(view);
            itemContainer = view;
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
            info = view.findViewById(R.id.info);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem item = items.get(position);
        String type = item.getMimeType();
        holder.name.setText(item.getName());
        holder.info.setText(Formatter.formatShortFileSize(chooser, item.getSize()) + "\n" + item.getModified());
        // Follows chooser.showFileInfo at bind time, so a change shows only when the grid is bound
        // again.
        holder.info.setVisibility(chooser.showFileInfo ? View.VISIBLE : View.GONE);
        if (type != null && (type.startsWith("image") || type.startsWith("video"))) {
            Glide.with(chooser).asBitmap().load(new File(item.getPath())).listener(new ImageLoadRequestListener(this)).into(holder.icon);
        } else {
            // Clearing first stops a thumbnail request left from a recycled cell from drawing over
            // the icon.
            Glide.with(chooser).clear(holder.icon);
            holder.icon.setImageResource(new File(item.getPath()).isDirectory() ? android.R.drawable.ic_menu_more : android.R.drawable.ic_menu_agenda);
        }
        holder.itemContainer.setOnFocusChangeListener(new FocusScaleAnimator(this, holder));
        // The listener keeps the position as it was bound.
        holder.itemContainer.setOnClickListener(new FileItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
