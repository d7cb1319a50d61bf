/*
 * A RecyclerView adapter that shows an animal's alerts, one row per AlertaAnimal. populateAdapter
 * replaces the list, onCreateViewHolder inflates a row and onBindViewHolder hands each alert to
 * ItemHolder.bindItem. bindItem styles the row from the alert type (icon, name, tinted background)
 * and then picks a subtitle and an optional click action by comparing the type's oid with
 * TipoAlertaAnimal constants. Rows are recycled, so every bind resets the subtitle and listener,
 * and restores the layout defaults captured when the holder was built whenever an alert has no
 * type.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.alerts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.AlertaAnimal;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimal;
import com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimal;
import com.zenmeren.controlganadero.legacy.utils.DateUtils;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnimalDetailAlertsAdapter extends RecyclerView.Adapter<AnimalDetailAlertsAdapter.ItemHolder> {

    /**
     * The second constructor keeps the caller's list itself, so populateAdapter clears and refills
     * that same list. It must therefore be mutable; an unmodifiable list would throw
     * UnsupportedOperationException on clear.
     */
    private List<AlertaAnimal> mItems;

    public AnimalDetailAlertsAdapter() {
        super();
        mItems = new ArrayList<>();
    }

    public AnimalDetailAlertsAdapter(List<AlertaAnimal> collection) {
        super();
        mItems = collection;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because the whole content is swapped rather
     * than changed item by item.
     */
    public void populateAdapter(List<AlertaAnimal> itemList) {
        mItems.clear();
        mItems.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // it here would fail when the holder is added.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_animal_alerts_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        holder.bindItem(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Holds the row's views plus the look the inflated layout had before any binding, so a reused
     * row can be put back to that look.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        View mRootContainer;
        ImageView mImg_itemImage;
        TextView mTextTitle;
        TextView mTextSubtitle;
        TextView mTextDescription;
        TextView mTextDate;
        /**
         * These three defaults are read in the constructor, before bindItem has changed anything,
         * and are restored for alerts whose type is null.
         */
        private final Drawable mDefaultBackground;
        private final Drawable mDefaultImage;
        private final CharSequence mDefaultTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            mRootContainer = itemView;
            mImg_itemImage = itemView.findViewById(R.id.img_animal_alerts_item);
            mTextTitle = itemView.findViewById(R.id.tv_animal_alerts_item_title);
            mTextSubtitle = itemView.findViewById(R.id.tv_animal_alerts_item_subtitle);
            mTextDescription = itemView.findViewById(R.id.tv_animal_alerts_item_description);
            mTextDate = itemView.findViewById(R.id.tv_animal_alerts_item_date);
            mDefaultBackground = itemView.getBackground();
            mDefaultImage = mImg_itemImage.getDrawable();
            mDefaultTitle = mTextTitle.getText();
        }

        /**
         * Styling comes first, then description and date, then the subtitle and click listener for
         * the alert type. The date is formatted unconditionally, so getFecha must not be null.
         */
        public void bindItem(final AlertaAnimal alertaAnimal) {
            if (alertaAnimal.getTipoAlertaAnimal() != null) {
                PicassoManager.getInstance().loadImg(mImg_itemImage, alertaAnimal.getTipoAlertaAnimal().getIcono());
                mTextTitle.setText(alertaAnimal.getTipoAlertaAnimal().getNombre());

                // A fresh drawable is fetched on each bind and then tinted, so the color is
                // applied to this row's background only.
                Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.shape_white_rounded_rectangle);
                if (alertaAnimal.getTipoAlertaAnimal().getColor() != null) {
                    // The stored color may lack the leading '#': "FF8800" becomes "#FF8800", while
                    // "#FF8800" is used as is. Color.parseColor throws IllegalArgumentException
                    // for text it can't parse. SRC_ATOP tints only the shape's opaque pixels, so
                    // the rounded corners stay transparent.
                    background.setColorFilter((alertaAnimal.getTipoAlertaAnimal().getColor().startsWith("#"))
                            ? Color.parseColor(alertaAnimal.getTipoAlertaAnimal().getColor())
                            : Color.parseColor("#" + alertaAnimal.getTipoAlertaAnimal().getColor()), PorterDuff.Mode.SRC_ATOP);
                }
                // setBackground exists from API 16 onward; older devices need the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRootContainer.setBackground(background);
                } else {
                    mRootContainer.setBackgroundDrawable(background);
                }
            } else {
                mImg_itemImage.setImageDrawable(mDefaultImage);
                mTextTitle.setText(mDefaultTitle);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRootContainer.setBackground(mDefaultBackground);
                } else {
                    mRootContainer.setBackgroundDrawable(mDefaultBackground);
                }
            }

            mTextDescription.setText(alertaAnimal.getDescripcion());
            // An empty description hides the view entirely, so no blank line is left in the row.
            mTextDescription.setVisibility((StringUtils.isEmpty(alertaAnimal.getDescripcion())) ? View.GONE : View.VISIBLE);
            mTextDate.setText(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(alertaAnimal.getFecha()));

            // Handling each type of alert:

            long alertId = alertaAnimal.getTipoAlertaAnimal() != null ?
                    alertaAnimal.getTipoAlertaAnimal().getOid() : Long.MIN_VALUE;
            // The number of days from now until the alert's end date, or 0 when there is no end
            // date. It feeds the ABORTO, A_PUNTO_PARIR, SECADO and INSEMINAR_VACA subtitles.
            int daysUntilDate = alertaAnimal.getFechaFin() != null ?
                    DateUtils.diffDaysBetweenToDates(new Date(), alertaAnimal.getFechaFin()) : 0;

            // Both are cleared before the type branches run. Otherwise a recycled row would keep
            // the previous alert's text or click target for types that set neither.
            mTextSubtitle.setText(null);
            mRootContainer.setOnClickListener(null);

            // An abortion alert shows the days until the cow can be inseminated. A click opens the
            // abortion form for the first linked abortion, but only when one exists.
            if (alertId == TipoAlertaAnimal.ABORTO) {
                mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(
                        R.string.TR_INSEMINAR_EN_DIAS_PLACEHOLDER), daysUntilDate));

                if (alertaAnimal.getAbortosAnimalesInseminacionCount() > 0) {
                    final AbortoAnimal abortoAnimal = alertaAnimal.getAbortosAnimalesInseminacion().get(0);
                    mRootContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AbortoFormActivity.start(mRootContainer.getContext(), abortoAnimal);
                        }
                    });
                }
            } else if (alertId == TipoAlertaAnimal.A_PUNTO_PARIR) {
                mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(
                        R.string.TR_ESTIMADO_PLACEHOLDER), daysUntilDate));
            } else if (alertId == TipoAlertaAnimal.SECADO) {
                mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(
                        R.string.TR_DIAS_RESTANTES_PLACEHOLDER), daysUntilDate));
            } else if (alertId == TipoAlertaAnimal.REVISAR_INSEMINACION) {
                // The 45-day and 90-day checks both run. When both lists have entries, the 90-day
                // text replaces the 45-day one. Here the dates are passed in the opposite order
                // from daysUntilDate, counting days from the insemination up to today.
                if (alertaAnimal.getInseminacionesAnimal45DiasCount() > 0) {
                    InseminacionAnimal alerta45 = alertaAnimal.getInseminacionesAnimal45Dias().get(0);
                    if (alerta45.getFecha() != null) {
                        int diasHace = DateUtils.diffDaysBetweenToDates(alerta45.getFecha(), new Date());
                        mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(
                                R.string.TR_REALIZADA_HACE_PLACEHOLDER), diasHace));
                    }
                }
                if (alertaAnimal.getInseminacionesAnimal90DiasCount() > 0) {
                    InseminacionAnimal alerta90 = alertaAnimal.getInseminacionesAnimal90Dias().get(0);
                    if (alerta90.getFecha() != null) {
                        int diasHace = DateUtils.diffDaysBetweenToDates(alerta90.getFecha(), new Date());
                        mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(
                                R.string.TR_REALIZADA_HACE_PLACEHOLDER), diasHace));
                    }
                }
            } else if (alertId == TipoAlertaAnimal.INSEMINAR_VACA) {
                // The subtitle is set only when there is an end date, so a missing date leaves it
                // empty instead of reading as 0 days.
                if (alertaAnimal.getFechaFin() != null) {
                    mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(
                            R.string.TR_EN_DIAS_PLACEHOLDER), daysUntilDate));
                }
            } else if (alertId == TipoAlertaAnimal.VACA_FALLECIDA) {
                // Shows the animal's cause of death; getAnimal() is dereferenced directly, so it
                // must be set for this type.
                mTextSubtitle.setText(alertaAnimal.getAnimal().getCausaFallecimiento());
            } else if (alertId == TipoAlertaAnimal.MASTITIS) {
                if (alertaAnimal.getMastitisesAnimalCount() > 0) {
                    final MastitisAnimal mastitisAnimal = alertaAnimal.getMastitisesAnimal().get(0);
                    // Both null and false count as not in treatment, and the null check keeps the
                    // Boolean from being unboxed when it is null. The click listener below is
                    // attached whether or not the animal is in treatment.
                    if (mastitisAnimal.getEnTratamiento() != null && mastitisAnimal.getEnTratamiento()) {
                        if (alertaAnimal.getFechaFin() != null) {
                            // This uses a different DateUtils method from daysUntilDate. The two
                            // parts are joined with a middle dot (U+00B7), giving text of the form
                            // "<in treatment> · <N days remaining>".
                            int diasRestantes = DateUtils.diffDatesToDaysRestantesBetweenDatesString(
                                    new Date(), alertaAnimal.getFechaFin());
                            mTextSubtitle.setText(String.format("%s \u00B7 %s",
                                    I18nUtils.getTranslatedResource(R.string.TR_EN_TRATAMIENTO),
                                    String.format(I18nUtils.getTranslatedResourceForFormat(
                                            R.string.TR_DIAS_RESTANTES_PLACEHOLDER), diasRestantes)));
                        } else {
                            mTextSubtitle.setText(I18nUtils.getTranslatedResource(R.string.TR_EN_TRATAMIENTO));
                        }
                    }
                    mRootContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MastitisProductionActivity.start(
                                    mRootContainer.getContext(), mastitisAnimal.getOid());
                        }
                    });
                }
            } else if (alertId == TipoAlertaAnimal.VACUNADA) {
                if (alertaAnimal.getVacunasAnimalCount() > 0) {
                    final VacunaAnimal vacunaAnimal = alertaAnimal.getVacunasAnimal().get(0);
                    // The subtitle is the first vaccine's name. A click opens the vaccine screen
                    // for that record, identified by its animal's oid and its own oid.
                    mTextSubtitle.setText(vacunaAnimal.getVacuna());
                    mRootContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CreateVeterinaryDataVaccineActivity.start(
                                    mRootContainer.getContext(),
                                    vacunaAnimal.getAnimal().getOid(), vacunaAnimal.getOid());
                        }
                    });
                }
            } else if (alertId == TipoAlertaAnimal.TRATAMIENTO) {
                if (alertaAnimal.getTratamientosAnimalCount() > 0) {
                    final TratamientoAnimal tratamientoAnimal = alertaAnimal.getTratamientosAnimal().get(0);
                    // The treatment name and remaining days appear only when the alert has an end
                    // date. The click action is attached in either case whenever a treatment
                    // exists.
                    if (alertaAnimal.getFechaFin() != null) {
                        int diasRestantes = DateUtils.diffDatesToDaysRestantesBetweenDatesString(
                                new Date(), alertaAnimal.getFechaFin());
                        mTextSubtitle.setText(String.format("%s \u00B7 %s", tratamientoAnimal.getTratamiento(),
                                String.format(I18nUtils.getTranslatedResourceForFormat(
                                        R.string.TR_DIAS_RESTANTES_PLACEHOLDER), diasRestantes)));
                    }
                    mRootContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CreateVeterinaryDataTreatmentActivity.start(
                                    mRootContainer.getContext(),
                                    tratamientoAnimal.getAnimalId(), tratamientoAnimal.getOid());
                        }
                    });
                }
            } else if (alertId == TipoAlertaAnimal.INSEMINAR_VACA_120_DIAS) {
                // No subtitle for this alert type
            } else if (alertId == TipoAlertaAnimal.NO_CARGADA) {
                // NO_CARGADA shows a fixed translated text and has no click action.
                mTextSubtitle.setText(I18nUtils.getTranslatedResource(R.string.TR_VOLVER_A_INSEMINAR));
            }
        }

        /**
         * Rows have no separate context of their own; bindItem uses this one to load the
         * background drawable.
         */
        public Context getContext() {
            return mRootContainer.getContext();
        }

        /**
         * Looks up child views within this row only.
         */
        public View findViewById(int id) {
            return mRootContainer.findViewById(id);
        }
    }
}
