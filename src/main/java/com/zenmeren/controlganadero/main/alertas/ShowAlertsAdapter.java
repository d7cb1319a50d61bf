/*
 * Binds notifications to alert rows, showing the title, message, a date or the translated "today"
 * text, and an image that falls back to a bundled icon. The notification type decides what a tap
 * does: open a URL, an event, an animal's details, or start accepting sold animals. Accepting asks
 * for confirmation, calls the accept web service, and posts the result back to the thread that
 * handled the tap. The result appears in a dialog whose button fires the finished listener, so the
 * owning screen can reload. populateAdapter replaces the whole list that the RecyclerView
 * callbacks read.
 */
package com.zenmeren.controlganadero.main.alertas;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.model.Notification;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LaunchUtils;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.zenmeren.controlganadero.webservice.acceptSoldAnimals.AcceptSoldAnimalsRequest;
import com.zenmeren.controlganadero.webservice.acceptSoldAnimals.AcceptSoldAnimalsResponse;
import com.zenmeren.controlganadero.webservice.base.BaseService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShowAlertsAdapter extends RecyclerView.Adapter<ShowAlertsAdapter.ViewHolder> {

    /**
     * These type codes are matched against getType() in onBindViewHolder. NOT_TYPE_ALERTA and any
     * code not listed leave the row with no tap action.
     */
    public static final int NOT_TYPE_URL = 1;
    public static final int NOT_TYPE_EVENTO = 2;
    public static final int NOT_TYPE_ALERTA = 3;
    public static final int NOT_TYPE_NUEVO_ANIMAL = 4;
    public static final int NOT_TYPE_ANIMAL_MODIFICADO = 6;
    public static final int NOT_TYPE_VENTA_GANADO = 9;

    /**
     * The adapter owns this list: populateAdapter copies entries into it, so later changes to the
     * caller's list do not affect the rows.
     */
    private List<Notification> listaNotificaciones;

    /**
     * This formatter is rebuilt on every bind. It uses the default locale and gives a two-digit
     * day, the full month name and a four-digit year.
     */
    private SimpleDateFormat mDateFormatter;

    public ShowAlertsAdapter() {
        listaNotificaciones = new ArrayList<Notification>();
    }

    /**
     * The list is replaced rather than appended to: it is cleared first, so passing an empty list
     * leaves zero rows.
     */
    public void populateAdapter(ArrayList<Notification> list) {
        this.listaNotificaciones.clear();
        this.listaNotificaciones.addAll(list);
    }

    /**
     * This runs after the user closes the result dialog of a sold-animals acceptance. If it is
     * null, closing the dialog does nothing further.
     */
    private Runnable mOnVentaGanadoFinishedListener;

    public void setOnVentaGanadoFinishedListener(Runnable onVentaGanadoFinishedListener) {
        this.mOnVentaGanadoFinishedListener = onVentaGanadoFinishedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_show_alert, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Get the Notification.
        final Notification currentNotification = listaNotificaciones.get(position);

        // Send data to the views.
        viewHolder.title.setText(currentNotification.getTitle());
        viewHolder.text.setText(currentNotification.getMessage());
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");
        // A missing date leaves the field blank. A date within the current day shows the
        // translated today text instead of the formatted date.
        if (currentNotification.getDate() != null) {
            if (DateUtils.isToday(currentNotification.getDate().getTime())) {
                viewHolder.date.setText(I18nUtils.getTranslatedResource(R.string.TR_HOY));
            } else {
                viewHolder.date.setText(mDateFormatter.format(currentNotification.getDate()));
            }
        } else {
            viewHolder.date.setText("");
        }
        LogUtils.d("DATE: " + currentNotification.getDate());

        // The literal text "null" is treated like a missing image, and both cases load the bundled
        // alert icon.
        if (StringUtils.isEmpty(currentNotification.getImage()) || currentNotification.getImage().equals("null")) {
            PicassoManager.getInstance().loadImgCropByResource(viewHolder.image, R.drawable.ic_alert_welcome);
        } else {
            PicassoManager.getInstance().loadImgCrop(viewHolder.image, currentNotification.getImage());
        }

        int notificationType = currentNotification.getType();
        // Rows are recycled, so the listener from a previous binding must be cleared first.
        // Otherwise a row whose type sets no action would still react to taps.
        viewHolder.content.setOnClickListener(null);
        switch (notificationType) {
            case NOT_TYPE_URL:
                // A tap handler is set only when the URL is non-empty, and it passes the URL to
                // LaunchUtils.launchExternalURL.
                if (!StringUtils.isEmpty(currentNotification.getUrl())) {
                    viewHolder.content.setOnClickListener((view) ->
                            LaunchUtils.launchExternalURL(viewHolder.itemView.getContext(), currentNotification.getUrl()));
                }
                break;

            case NOT_TYPE_EVENTO:
                // The id is checked for null here because intValue unboxes it inside the listener.
                if (currentNotification.getEventoId() != null) {
                    viewHolder.content.setOnClickListener((view) ->
                            DetailEventTaskActivity.start(viewHolder.content.getContext(), currentNotification.getEventoId().intValue()));
                }
                break;

            case NOT_TYPE_ALERTA:
                break;

            // Both animal types open the same details screen for the notification's animal id.
            case NOT_TYPE_NUEVO_ANIMAL:
            case NOT_TYPE_ANIMAL_MODIFICADO:
                if (currentNotification.getAnimalId() != null) {
                    viewHolder.content.setOnClickListener((view) ->
                            AnimalDetailsActivity.start(viewHolder.content.getContext(), currentNotification.getAnimalId().intValue()));
                }
                break;

            case NOT_TYPE_VENTA_GANADO:
                // The null check matters because the id is unboxed to int when it is passed to
                // onVentaGanadNotTypeClick.
                if (currentNotification.getVentaGanadoId() != null) {
                    viewHolder.content.setOnClickListener((view) ->
                            onVentaGanadNotTypeClick(view.getContext(), currentNotification.getVentaGanadoId()));
                }
                break;
        }
    }

    /**
     * Only the confirmation dialog's listener sends the request and shows the progress dialog. The
     * Handler is created on the thread handling the tap, so the response from the web service
     * callback is handled back on that thread.
     */
    private void onVentaGanadNotTypeClick(Context context, int ventaGanadoId) {
        AcceptSoldAnimalsRequest request = new AcceptSoldAnimalsRequest(ventaGanadoId);
        Handler handler = new Handler();
        DialogUtils.showDialogWithListener(context, I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_TITLE),
                I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_DESCRIPTION), (dialog, which) -> {
                    DialogUtils.showProgressDialog(context);
                    new BaseService().getGetAsync(request, (request1, response) ->
                            handler.post(() -> manageVentaGanadoWebServiceResponse(context, (AcceptSoldAnimalsResponse) response)));
                });
    }

    /**
     * On success the number of animals fills the translated template; for example, a count of 3
     * replaces the placeholder with 3. On failure the service's error text is shown. The progress
     * dialog is hidden before either message appears.
     */
    private void manageVentaGanadoWebServiceResponse(Context context, AcceptSoldAnimalsResponse response) {
        String message = response.isSuccess() ?
                String.format(I18nUtils.getTranslatedResource(R.string.TR_VENTA_DE_GANADO_ACEPTADA), response.getNumAnimales()) :
                response.getErrorMessage();
        DialogUtils.hideProgressDialog();
        try {
            // The dialog cannot be cancelled, so the accept button is the only way out, and it
            // runs the finished listener. If building or showing the dialog throws, the exception
            // is ignored and the listener does not run.
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(context.getResources().getString(R.string.app_name))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) ->
                            notifyVentaGanadoFinished(dialog, id))
                    .show();
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the adapter's own copy, so it changes only through
        // populateAdapter.
        return listaNotificaciones.size();
    }

    /**
     * dialog and id are not used here; the method only forwards to the listener when one is set.
     */
    private void notifyVentaGanadoFinished(DialogInterface dialog, int id) {
        if (mOnVentaGanadoFinishedListener != null) {
            mOnVentaGanadoFinishedListener.run();
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set
     * values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Components
        public LinearLayout content;
        public ImageView image;
        public I18nTextView title, text, date;

        public ViewHolder(View itemView) {

            super(itemView);

            content = itemView.findViewById(R.id.container_alert_item);
            image = itemView.findViewById(R.id.iv_alert_item_icon);
            title = itemView.findViewById(R.id.tv_alert_item_title);
            text = itemView.findViewById(R.id.tv_alert_item_text);
            date = itemView.findViewById(R.id.tv_alert_item_date);
        }
    }
}
