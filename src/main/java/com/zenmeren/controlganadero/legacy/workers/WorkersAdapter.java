/*
 * Shows farm workers and pending invitations together in one list, ordered by a case-insensitive
 * key: the email for an invitation and the first name for a worker. A letter header appears
 * wherever the first letter of that key changes. The constructor installs the sort and the text
 * filter. configureViewForDrawing fills each row and calls isHeaderItem, which compares each item
 * with the one above it, so the headers depend on the sorted order. Selection mode only toggles
 * checkbox visibility; the checked state itself lives in the hosting ListView, one position past
 * the adapter position.
 */
package com.zenmeren.controlganadero.legacy.workers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.InvitacionUsuario;
import com.zenmeren.controlganadero.legacy.model.TrabajadorFinca;
import com.zenmeren.controlganadero.legacy.utils.listViewAdapter.CompactListViewAdapter;

import java.text.MessageFormat;

/**
 * Items are plain Objects. Anything that is not an InvitacionUsuario is cast to TrabajadorFinca in
 * the sort, the filter, the drawing and the header check, so only these two types can be added.
 */
public class WorkersAdapter extends CompactListViewAdapter<Object> {

    /**
     * Read each time a row is drawn, so a change shows only after the rows are redrawn.
     */
    private boolean mIsInSelectionMode;

    public WorkersAdapter() {
        // Compares upper-cased keys across both kinds of item so they interleave alphabetically;
        // for example, an invitation for "ana@x" sorts before a worker named "Bruno".
        this.setAutoSort((lhs, rhs) -> {
            if(lhs instanceof InvitacionUsuario && rhs instanceof InvitacionUsuario){
                return ((InvitacionUsuario)lhs).getEmail().toUpperCase().compareTo(((InvitacionUsuario)rhs).getEmail().toUpperCase());
            } else if(lhs instanceof InvitacionUsuario && rhs instanceof TrabajadorFinca){
                return ((InvitacionUsuario)lhs).getEmail().toUpperCase().compareTo(((TrabajadorFinca)rhs).getUser().getName().toUpperCase());
            } else if(lhs instanceof TrabajadorFinca && rhs instanceof InvitacionUsuario){
                return ((TrabajadorFinca)lhs).getUser().getName().toUpperCase().compareTo(((InvitacionUsuario)rhs).getEmail().toUpperCase());
            } else {
                return ((TrabajadorFinca)lhs).getUser().getName().toUpperCase().compareTo(((TrabajadorFinca)rhs).getUser().getName().toUpperCase());
            }
        });
        // An invitation matches on its email; a worker matches on "first last" or on phone. The
        // phone is compared as stored against the lower-cased filter, while the other keys are
        // lower-cased first.
        this.setFilter((filter, item) -> {
            if(item instanceof InvitacionUsuario){
                return ((InvitacionUsuario)item).getEmail().toLowerCase().contains(filter.toLowerCase());
            } else {
                TrabajadorFinca trabajadorFinca = ((TrabajadorFinca)item);
                return (trabajadorFinca.getUser().getName().toLowerCase() + " " + trabajadorFinca.getUser().getLastName().toLowerCase()).contains(filter.toLowerCase()) || trabajadorFinca.getUser().getPhone().contains(filter.toLowerCase());
            }
        });
    }

    @Override
    protected void addViewsToViewHolder(@NonNull ViewHolder viewHolder) {
        // Registers each child view of the row so that configureViewForDrawing can fetch it by id.
        viewHolder.addView(R.id.item_worker_text_user_type);
        viewHolder.addView(R.id.item_worker_order_letter);
        viewHolder.addView(R.id.item_worker_text_phone);
        viewHolder.addView(R.id.item_worker_text_name);
        viewHolder.addView(R.id.item_worker_checkbox);
    }

    @NonNull
    @Override
    protected View instantiateParentView(int position, @NonNull Context context, @NonNull ViewGroup parent) {
        // Inflates without attaching to the parent; the list attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_worker, parent, false);
    }

    @Override
    protected long getItemId(int position, @NonNull Object item) {
        // The id is the row position, so after a re-sort or a new filter a different item can
        // carry the same id.
        return position;
    }

    /**
     * Checked state is read from the ListView, and written by the checkbox listener, at position +
     * 1; both places use the same offset, which keeps them in step.
     */
    @Override
    protected void configureViewForDrawing(final int position, @NonNull Object item, @NonNull final ViewHolder viewHolder) {
        ((AppCompatCheckBox) viewHolder.getView(R.id.item_worker_checkbox)).setChecked(viewHolder.getListView().isItemChecked(position + 1));
        if (item instanceof InvitacionUsuario) {
            final InvitacionUsuario invitacionUsuario = (InvitacionUsuario) item;
            // The badge shows the first letter of the user type's name. With no type the text and
            // the tint are cleared.
            try {
                ((TextView) viewHolder.getView(R.id.item_worker_text_user_type)).setText(invitacionUsuario.getTipoUsuario() != null ? Character.valueOf(invitacionUsuario.getTipoUsuario().getNombre().charAt(0)) + "" : "");
                if (invitacionUsuario.getTipoUsuario() != null) {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().setColorFilter(invitacionUsuario.getTipoUsuario().getColorAsAndroidColor(Color.WHITE), PorterDuff.Mode.SRC_ATOP);
                } else {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().clearColorFilter();
                }
            } catch (Exception e){}
            ((TextView) viewHolder.getView(R.id.item_worker_order_letter)).setText(isHeaderItem(position) ? String.valueOf(invitacionUsuario.getEmail().charAt(0)) : "");
            ((TextView) viewHolder.getView(R.id.item_worker_text_phone)).setText(I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA));
            ((TextView) viewHolder.getView(R.id.item_worker_text_name)).setText(invitacionUsuario.getEmail());
        } else {
            final TrabajadorFinca trabajador = (TrabajadorFinca) item;
            try {
                ((TextView) viewHolder.getView(R.id.item_worker_text_user_type)).setText( (trabajador.getTipoUsuario() != null ? Character.valueOf(trabajador.getTipoUsuario().getNombre().charAt(0)) + "" : ""));
                if (trabajador.getTipoUsuario() != null) {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().setColorFilter(trabajador.getTipoUsuario().getColorAsAndroidColor(Color.WHITE), PorterDuff.Mode.SRC_ATOP);
                } else {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().clearColorFilter();
                }
            } catch (Exception e){}
            ((TextView) viewHolder.getView(R.id.item_worker_order_letter)).setText(isHeaderItem(position) ? String.valueOf(trabajador.getUser().getName().charAt(0)) : "");
            ((TextView) viewHolder.getView(R.id.item_worker_text_phone)).setText(trabajador.getUser().getPhone());
            ((TextView) viewHolder.getView(R.id.item_worker_text_name)).setText(MessageFormat.format("{0} {1}", trabajador.getUser().getName(), trabajador.getUser().getLastName()));
        }
        // Every draw applies the current mode, so recycled rows cannot keep a stale visibility.
        viewHolder.getView(R.id.item_worker_checkbox).setVisibility(mIsInSelectionMode ? View.VISIBLE : View.GONE);
        // A new listener is set on each draw, so the captured position always belongs to the row
        // now bound to this recycled view.
        viewHolder.getView(R.id.item_worker_checkbox).setOnClickListener((View v) -> viewHolder.getListView().setItemChecked(position + 1, ((AppCompatCheckBox) v).isChecked()));
    }

    /**
     * Compares the upper-cased first letter of this item's key with that of the previous item, and
     * position 0 always starts a group. For example, "alba" after "Ana" gives no header, but "Bea"
     * after them does.
     */
    private boolean isHeaderItem(int position){
        if ( position == 0 ){
            return true;
        } else if(getItem(position - 1) instanceof InvitacionUsuario && getItem(position) instanceof InvitacionUsuario){
            return !(((InvitacionUsuario)getItem(position - 1)).getEmail().toUpperCase().charAt(0) == ((InvitacionUsuario)getItem(position)).getEmail().toUpperCase().charAt(0));
        } else if(getItem(position - 1) instanceof InvitacionUsuario && getItem(position) instanceof TrabajadorFinca){
            return !(((InvitacionUsuario)getItem(position - 1)).getEmail().toUpperCase().charAt(0) == ((TrabajadorFinca)getItem(position)).getUser().getName().toUpperCase().charAt(0));
        } else if(getItem(position - 1) instanceof TrabajadorFinca && getItem(position) instanceof InvitacionUsuario){
            return !(((InvitacionUsuario)getItem(position)).getEmail().toUpperCase().charAt(0) == ((TrabajadorFinca)getItem(position - 1)).getUser().getName().toUpperCase().charAt(0));
        } else {
            return !(((TrabajadorFinca)getItem(position - 1)).getUser().getName().toUpperCase().charAt(0) == ((TrabajadorFinca)getItem(position)).getUser().getName().toUpperCase().charAt(0));
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Only flips the flag; rows show or hide their checkbox the next time they are drawn.
     */
    public void enterSelectionMode(){
        mIsInSelectionMode = true;
    }

    public void exitSelectionMode(){
        mIsInSelectionMode = false;
    }
}
