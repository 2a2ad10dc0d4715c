/*
 * Generic RecyclerView adapter over a list of items: subclasses create and bind holders, while the
 * base stores each bound position in the item view's tag and routes clicks through one shared
 * listener to an optional OnItemClickListener.
 */
package com.raltavex.imageedit.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.photo.cutter.R;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdapter<DataType> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener{
        void onItemClick(View view ,int position);
    }

    public List<DataType> items;

    public BaseAdapter(){
        this(null);
    }

    public BaseAdapter(List<DataType> items){
        // A null list becomes an empty LinkedList; a given list is kept by reference, so changes
        // the caller makes to it are what the adapter shows after a notify call.
        if(items == null){
            this.items = new LinkedList<>();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = onCreateItemViewHolder(parent,viewType);
        // The shared click handler is set only when the subclass left the item view without one,
        // so a listener set in onCreateItemViewHolder takes precedence and those clicks never
        // reach OnItemClickListener.
        if(!holder.itemView.hasOnClickListeners()){
            holder.itemView.setOnClickListener(itemViewClickListener);
        }
        return holder;
    }

    public abstract BaseViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setTag(R.id.recycleView_position,position);
        onBindItemViewHolder(holder, items.get(position),position);
    }

    public abstract void onBindItemViewHolder(@NonNull BaseViewHolder holder, @NonNull DataType item, int position);


    private View.OnClickListener itemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(itemClickListener!=null){
                int position = (int) v.getTag(R.id.recycleView_position);
                itemClickListener.onItemClick(v,position);
            }
        }
    };


}
