/*
 * Shows a mixed list of pending invitations and farm workers in one row layout, with text
 * filtering, first-letter group headers and optional checkboxes. Any item that is not an
 * InvitacionUsuario is cast to TrabajadorFinca, so the list is expected to hold only these two
 * types. Checked state is kept in the ListView, not in the items, at the adapter position plus
 * one, and both the drawing code and the checkbox listener use that offset. enterSelectionMode and
 * exitSelectionMode only flip a flag that is read while rows are drawn.
 */
package com.zenmeren.controlganadero.workers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.InvitacionUsuario;
import com.zenmeren.controlganadero.model.TrabajadorFinca;
import com.zenmeren.controlganadero.utils.listViewAdapter.CompactListViewAdapter;

import java.text.MessageFormat;

public class WorkersAdapter extends CompactListViewAdapter<Object> {

    /**
     * Read on every draw to show or hide each row's checkbox.
     */
    private boolean mIsInSelectionMode;

    //region Constructor

    public WorkersAdapter() {
        super();
        // Invitations match on their email and workers on "name lastname" or phone, all ignoring
        // case except the phone; for example "ana p" matches a worker named Ana Perez.
        setFilter((text, item) -> {

            if(item instanceof InvitacionUsuario) {

                return ((InvitacionUsuario)item).getEmail().toLowerCase().contains(text.toLowerCase());
            } else {

                TrabajadorFinca trabajadorFinca = (TrabajadorFinca) item;

                String name = trabajadorFinca.getUser().getName().toLowerCase();
                String lastname = trabajadorFinca.getUser().getLastName().toLowerCase();

                return (name + " " + lastname).contains(text.toLowerCase())
                        || trabajadorFinca.getUser().getPhone().contains(text.toLowerCase());
            }
        });
    }

    //endregion

    //region CompactListViewAdapter stuff

    @Override
    protected void addViewsToViewHolder(ViewHolder viewHolder) {

        // Registers each child view so configureViewForDrawing can look it up by id on recycled
        // rows.
        viewHolder.addView(R.id.item_worker_text_user_type);
        viewHolder.addView(R.id.item_worker_order_letter);
        viewHolder.addView(R.id.item_worker_text_phone);
        viewHolder.addView(R.id.item_worker_text_name);
        viewHolder.addView(R.id.item_worker_checkbox);
    }

    @Override
    protected View instantiateParentView(int pos, Context context, ViewGroup parent) {

        // The row is not attached to the parent here; the ListView attaches it itself.
        return LayoutInflater.from(context).inflate(R.layout.item_worker, parent, false);
    }

    /**
     * Fills one row: the checkbox from the ListView's checked state, a badge with the first letter
     * and colour of the user type, the group letter when the row starts a group, and the name and
     * second line, which for an invitation are the email and the translated "invitation sent"
     * text.
     */
    @Override
    protected void configureViewForDrawing(int pos, Object item, ViewHolder viewHolder) {

        ((AppCompatCheckBox)viewHolder.getView(R.id.item_worker_checkbox)).setChecked(viewHolder.getListView().isItemChecked(1 + pos));

        if(item instanceof InvitacionUsuario) {

            InvitacionUsuario invitacionUsuario = (InvitacionUsuario) item;

            // With no user type the text and the colour are cleared.
            try {
                ((TextView) viewHolder.getView(R.id.item_worker_text_user_type)).setText(String.valueOf(invitacionUsuario.getTipoUsuario() != null ? invitacionUsuario.getTipoUsuario().getNombre().charAt(0) : ""));
                if (invitacionUsuario.getTipoUsuario() != null) {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().setColorFilter(invitacionUsuario.getTipoUsuario().getColorAsAndroidColor(Color.WHITE), PorterDuff.Mode.SRC_ATOP);
                } else {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().clearColorFilter();
                }
            } catch (Exception ex) {/*eat exception*/}
            ((TextView) viewHolder.getView(R.id.item_worker_order_letter)).setText(isHeaderItem(pos) ? String.valueOf(invitacionUsuario.getEmail().charAt(0)) : "");
            ((TextView) viewHolder.getView(R.id.item_worker_text_phone)).setText(I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA));
            ((TextView) viewHolder.getView(R.id.item_worker_text_name)).setText(invitacionUsuario.getEmail());

        } else {

            TrabajadorFinca trabajadorFinca = (TrabajadorFinca) item;

            // Errors while setting the badge are ignored so the rest of the row is still filled.
            try {
                ((TextView) viewHolder.getView(R.id.item_worker_text_user_type)).setText(String.valueOf(trabajadorFinca.getTipoUsuario() != null ? trabajadorFinca.getTipoUsuario().getNombre().charAt(0) : ""));
                if (trabajadorFinca.getTipoUsuario() != null) {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().setColorFilter(trabajadorFinca.getTipoUsuario().getColorAsAndroidColor(Color.WHITE), PorterDuff.Mode.SRC_ATOP);
                } else {
                    viewHolder.getView(R.id.item_worker_text_user_type).getBackground().clearColorFilter();
                }
            } catch (Exception ex) {/*eat exception*/}
            ((TextView) viewHolder.getView(R.id.item_worker_order_letter)).setText(isHeaderItem(pos) ? String.valueOf(trabajadorFinca.getUser().getName().charAt(0)) : "");
            ((TextView) viewHolder.getView(R.id.item_worker_text_phone)).setText(trabajadorFinca.getUser().getPhone());
            ((TextView) viewHolder.getView(R.id.item_worker_text_name)).setText(MessageFormat.format("{0} {1}", trabajadorFinca.getUser().getName(), trabajadorFinca.getUser().getLastName()));
        }

        // The checkbox is hidden with GONE outside selection mode, so it takes no space in the
        // row.
        viewHolder.getView(R.id.item_worker_checkbox).setVisibility(mIsInSelectionMode ? View.VISIBLE : View.GONE);

        // The listener is reset on every draw so a recycled row writes to its current position,
        // using the same plus-one offset as the read above.
        viewHolder.getView(R.id.item_worker_checkbox).setOnClickListener(v -> viewHolder.getListView().setItemChecked(1 + pos, ((AppCompatCheckBox)v).isChecked()));
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids are reported, but each id is just the row position.
        return true;
    }

    @Override
    protected long getItemId(int pos, Object item) {
        return pos;
    }

    //endregion

    //region Utils

    private boolean isHeaderItem(int pos) {
        // A row starts a group when it is first or when its uppercase first letter differs from
        // the previous row's, taken from the email for invitations and the first name for workers;
        // for example invitation "ana@…" followed by worker "Alberto" compares 'A' with 'A', so no
        // header is shown.
        if (pos == 0) {

            return true;
        } else {

            if (getItem(pos - 1) instanceof InvitacionUsuario && getItem(pos) instanceof InvitacionUsuario) {

                return ((InvitacionUsuario) getItem(pos - 1)).getEmail().toUpperCase().charAt(0) != ((InvitacionUsuario) getItem(pos)).getEmail().toUpperCase().charAt(0);
            } else if (getItem(pos - 1) instanceof InvitacionUsuario && getItem(pos) instanceof TrabajadorFinca) {

                return ((InvitacionUsuario) getItem(pos - 1)).getEmail().toUpperCase().charAt(0) != ((TrabajadorFinca) getItem(pos)).getUser().getName().toUpperCase().charAt(0);
            } else if (getItem(pos - 1) instanceof TrabajadorFinca && getItem(pos) instanceof InvitacionUsuario) {

                return ((InvitacionUsuario) getItem(pos)).getEmail().toUpperCase().charAt(0) != ((TrabajadorFinca) getItem(pos - 1)).getUser().getName().toUpperCase().charAt(0);
            } else {

                return ((TrabajadorFinca) getItem(pos - 1)).getUser().getName().toUpperCase().charAt(0) != ((TrabajadorFinca) getItem(pos)).getUser().getName().toUpperCase().charAt(0);
            }
        }
    }

    //endregion

    //region Public methods

    public void enterSelectionMode() {

        // Takes effect only when rows are next drawn.
        mIsInSelectionMode = true;
    }

    public void exitSelectionMode() {

        mIsInSelectionMode = false;
    }

    //endregion
}
