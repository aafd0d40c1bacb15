/*
 * Forwards a tap on an idea row to the idea list adapter's listener, passing the bound item and
 * false.
 */
package com.norsazo.adapters;

import android.view.View;

import com.norsazo.model.IdeaItem;

public final class IdeaItemClickListener implements View.OnClickListener {
    public final IdeaListAdapter.IdeaViewHolder owner;

    public final IdeaItem item;

    public IdeaItemClickListener(IdeaListAdapter.IdeaViewHolder owner, IdeaItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.listener.onIdeaClicked(item, false);
    }
}
