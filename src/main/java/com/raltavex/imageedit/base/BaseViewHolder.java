/*
 * ViewHolder that caches child view lookups by id.
 */
package com.raltavex.imageedit.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> viewCache = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(@IdRes int id) {
        // A found view is then served from the cache; an id with no match caches null, so it is
        // searched again on each call.
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

}
