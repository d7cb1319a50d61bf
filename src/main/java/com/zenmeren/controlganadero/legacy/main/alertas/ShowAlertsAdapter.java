/*
 * Binds notifications to list rows and gives each row a tap action chosen by its numeric type.
 * populateAdapter replaces the whole list and redraws it. onBindViewHolder fills the title,
 * message, date and image, then attaches a click listener that opens a URL, an event, an animal
 * detail screen, or the cattle-sale acceptance flow. That flow asks for confirmation, sends an
 * accept request asynchronously and shows the result in a dialog. When that dialog's button is
 * pressed, it runs the listener registered with setOnVentaGanadoFinishedListener so the owner can
 * reload.
 */
package com.zenmeren.controlganadero.legacy.main.alertas;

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
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.legacy.model.Notification;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LaunchUtils;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.zenmeren.controlganadero.legacy.webservice.acceptSoldAnimals.AcceptSoldAnimalsRequest;
import com.zenmeren.controlganadero.legacy.webservice.acceptSoldAnimals.AcceptSoldAnimalsResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShowAlertsAdapter extends RecyclerView.Adapter<ShowAlertsAdapter.ViewHolder> {
    /**
     * Values compared against Notification.getType in onBindViewHolder; a type not listed here,
     * such as 5, gets no click action.
     */
    public static final int NOT_TYPE_URL = 1;
    public static final int NOT_TYPE_EVENTO = 2;
    public static final int NOT_TYPE_ALERTA = 3;
    public static final int NOT_TYPE_NUEVO_ANIMAL = 4;
    public static final int NOT_TYPE_ANIMAL_MODIFICADO = 6;
    public static final int NOT_TYPE_VENTA_GANADO = 9;

    //  Listener
    private Runnable mOnVentaGanadoFinishedListener;

    private List<Notification> listaNotificaciones;

    private SimpleDateFormat mDateFormatter;

    public ShowAlertsAdapter() {
        listaNotificaciones = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then redraws every row; an empty argument clears the display.
     */
    public void populateAdapter(ArrayList<Notification> listaNotificaciones) {
        this.listaNotificaciones.clear();
        this.listaNotificaciones.addAll(listaNotificaciones);
        notifyDataSetChanged();
    }

    public void setOnVentaGanadoFinishedListener(Runnable onVentaGanadoFinishedListener) {
        this.mOnVentaGanadoFinishedListener = onVentaGanadoFinishedListener;
    }

    @Override
    public ShowAlertsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_show_alert, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //  Get Notification
        final Notification notification = listaNotificaciones.get(position);

        //  Notification title
        holder.title.setText(notification.getTitle());

        //  Notification value
        holder.text.setText(notification.getMessage());

        //  Notification Date
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");
        if (notification.getDate() != null) {

            //  Si la fecha es hoy
            if (DateUtils.isToday(notification.getDate().getTime())) {
                holder.date.setText(I18nUtils.getTranslatedResource(R.string.TR_HOY));
            } else {
                holder.date.setText(mDateFormatter.format(notification.getDate()));

            }
        } else {
            holder.date.setText("");
        }
        LogUtils.d("DATE: " + notification.getDate());

        //  Si la URL de la imagen es vacia o "null" significa que no hay imagen
        if (StringUtils.isEmpty(notification.getImage()) || notification.getImage().equals("null")) {
            PicassoManager.getInstance().loadImgCropByResource(holder.image, R.drawable.ic_alert_welcome);
        } else {
            PicassoManager.getInstance().loadImgCrop(holder.image, notification.getImage());
        }

        //  Clear any listener left from a recycled view
        holder.content.setOnClickListener(null);

        //  Dependiendo del tipo de notificación hace una cosa u otra.
        switch (notification.getType()) {
            // Each case attaches a listener only when its URL or target id is present, so rows
            // missing it stay untappable. Rows whose type matches no case also stay untappable.
            case NOT_TYPE_URL:
                if (!StringUtils.isEmpty(notification.getUrl())) {
                    holder.content.setOnClickListener(view -> LaunchUtils.launchExternalURL(holder.itemView.getContext(), notification.getUrl()));
                }
                break;

            case NOT_TYPE_EVENTO:
                if (notification.getEventoId() != null) {
                    // The event id is narrowed with intValue because the detail screen's start
                    // method takes an int.
                    holder.content.setOnClickListener(view -> DetailEventTaskActivity.start(holder.content.getContext(), notification.getEventoId().intValue()));
                }
                break;

            // Alerts, new animals and modified animals all open the animal detail screen for the
            // notification's animal id.
            case NOT_TYPE_ALERTA:
            case NOT_TYPE_NUEVO_ANIMAL:
            case NOT_TYPE_ANIMAL_MODIFICADO:
                if (notification.getAnimalId() != null) {
                    holder.content.setOnClickListener(view -> AnimalDetailsActivity.start(holder.content.getContext(), notification.getAnimalId().intValue()));
                }
                break;

            case NOT_TYPE_VENTA_GANADO:
                if (notification.getVentaGanadoId() != null) {
                    holder.content.setOnClickListener(view -> onVentaGanadNotTypeClick(view.getContext(), notification.getVentaGanadoId()));
                }
                break;
        }
    }

    /**
     * The Handler is created on the thread handling the tap, so the network result is processed
     * back on that thread. The progress dialog appears only after the user confirms the sale.
     */
    private void onVentaGanadNotTypeClick(Context ctx, int ventaGanadoId) {
        AcceptSoldAnimalsRequest request = new AcceptSoldAnimalsRequest(ventaGanadoId);
        Handler handler = new Handler();
        //  Mostrar dialogo para aceptar la venta.
        DialogUtils.showDialogWithListener(ctx,
                I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_TITLE),
                I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_DESCRIPTION),
                (dialog, which) -> {
                    DialogUtils.showProgressDialog(ctx);
                    new BaseService().getGetAsync(request, (requestCode, response) ->
                            handler.post(() -> manageVentaGanadoWebServiceResponse(ctx, (AcceptSoldAnimalsResponse) response)));
                });
    }

    /**
     * On success the translated template is filled with the number of animals returned; otherwise
     * the server's error message is used. The progress dialog is hidden before the result dialog
     * opens.
     */
    private void manageVentaGanadoWebServiceResponse(Context ctx, AcceptSoldAnimalsResponse resp) {
        String message;
        if (resp.isSuccess()) {
            message = String.format(I18nUtils.getTranslatedResource(R.string.TR_VENTA_DE_GANADO_ACEPTADA), resp.getNumAnimales());
        } else {
            message = resp.getErrorMessage();
        }
        DialogUtils.hideProgressDialog();

        // The dialog cannot be cancelled, so its button is the only path to
        // notifyVentaGanadoFinished. Any exception while building or showing it is swallowed, and
        // the listener then does not run.
        try {
            new AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
                    .setTitle(ctx.getResources().getString(R.string.app_name))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), this::notifyVentaGanadoFinished)
                    .show();
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return listaNotificaciones.size();
    }

    /**
     * Looks up the row's views once at creation, so binding a recycled row needs no further
     * searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Dialog button callback. The dialog and button arguments are ignored, and only the registered
     * listener is invoked.
     */
    private void notifyVentaGanadoFinished(DialogInterface dialog, int witch) {
        if (mOnVentaGanadoFinishedListener != null) {
            mOnVentaGanadoFinishedListener.run();
        }
    }
}
