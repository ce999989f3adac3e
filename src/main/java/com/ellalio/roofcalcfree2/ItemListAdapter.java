/*
 * Shows a list of strings in a RecyclerView, one row per string with a title and a checkbox that
 * is hidden or shown per row. A long press stores the row's current adapter position in
 * selectedPosition and toggles that row's checkbox. A short tap passes the position to whichever
 * listeners are set and then hides the checkbox. Callers read the long-pressed row through
 * getSelectedPosition and can delete by index through removeItem.
 */
package com.ellalio.roofcalcfree2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter< ItemListAdapter.ItemViewHolder >{

    /**
     * The constructor replaces this empty default with the caller's list by reference, so
     * removeItem changes that same list.
     */
    private List<String> items = Collections.emptyList();
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;
    private OnItemSelectListener selectListener;
    /**
     * Stays 0 until the first long press, so getSelectedPosition returns 0 before any row has been
     * long-pressed.
     */
    private int  selectedPosition;

    public ItemListAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position) {
        // Removes by index and shifts later items down. For example, removing 1 from [a, b, c]
        // leaves [a, c]. An index outside 0..size-1 throws from List.remove.
        items.remove(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        String item = items.get(position);
        holder.titleView.setText(item);
        // The listener is set again on every bind because holders are recycled. It reads
        // holder.getAdapterPosition() at press time, not the bound position, so it gets the row's
        // current index.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setSelectedPosition(
                        holder.getAdapterPosition()
                );
                if(holder.checkBox.getVisibility() == View.VISIBLE){
                    holder.checkBox.setVisibility(View.GONE);

                } else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recycle_item_view, parent, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleView;
        public CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            checkBox = itemView.findViewById(R.id.checkBoxRec);
            // The holder registers itself as the row's click listener once, when it is created,
            // not on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both listeners get the same adapter position. This is RecyclerView.NO_POSITION (-1)
            // if the row is no longer bound to an item.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
            if (selectListener != null) selectListener.onItemClick(v, getAdapterPosition());
            // A tap only ever hides the checkbox. Showing it again takes a long press.
            if (checkBox.getVisibility() == View.VISIBLE){
                checkBox.setVisibility(View.GONE);
            }
        }

    }

    public void setSelectListener(OnItemSelectListener itemSelectListener) {
        this.selectListener = itemSelectListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Has the same signature as OnItemClickListener and is called right after it on each tap.
     */
    public interface OnItemSelectListener{
        void onItemClick(View view, int position);
    }
}
