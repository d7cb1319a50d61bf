/*
 * Shows a list of animal alerts in a RecyclerView, with one row for each AlertaAnimal. The adapter
 * owns the list and passes each element to ItemHolder.bindItem. That method fills in the icon,
 * title, tinted background, description and date. It then picks a subtitle and an optional click
 * action by comparing the alert type's oid with the TipoAlertaAnimal constants. Rows are recycled,
 * so bindItem must reset every view that an earlier alert may have changed before it applies the
 * new data. A click opens the editing screen for the first linked abortion, mastitis, vaccine or
 * treatment record of that alert.
 */
package com.zenmeren.controlganadero.animal.animalDetails.alerts;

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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.AlertaAnimal;
import com.zenmeren.controlganadero.model.InseminacionAnimal;
import com.zenmeren.controlganadero.model.MastitisAnimal;
import com.zenmeren.controlganadero.model.TipoAlertaAnimal;
import com.zenmeren.controlganadero.model.TratamientoAnimal;
import com.zenmeren.controlganadero.model.VacunaAnimal;
import com.zenmeren.controlganadero.utils.DateUtils;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnimalDetailAlertsAdapter extends RecyclerView.Adapter<AnimalDetailAlertsAdapter.ItemHolder> {

    /**
     * Backing list for every row. populateAdapter clears and refills this same object, so a list
     * given to the second constructor is emptied and refilled in place and must support clear and
     * addAll.
     */
    private List<AlertaAnimal> mItems;

    public AnimalDetailAlertsAdapter() {
        this.mItems = new ArrayList<>();
    }

    /**
     * Keeps the reference it receives, so the caller and the adapter share one list from here on.
     */
    public AnimalDetailAlertsAdapter(List<AlertaAnimal> items) {
        this.mItems = items;
    }

    /**
     * Replaces the whole content and then redraws every row. An empty list leaves the adapter with
     * no rows.
     */
    public void populateAdapter(List<AlertaAnimal> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the row XML are applied.
        return new ItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_animal_alerts_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        holder.bindItem(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        View mRootContainer;
        ImageView mImg_itemImage;
        TextView mTextTitle;
        TextView mTextSubtitle;
        TextView mTextDescription;
        TextView mTextDate;

        /**
         * Each child view is found once, when the holder is created, so every later bind reuses
         * these references instead of searching the view tree again.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            mRootContainer = itemView;
            mImg_itemImage = (ImageView) findViewById(R.id.img_animal_alerts_item);
            mTextTitle = (TextView) findViewById(R.id.tv_animal_alerts_item_title);
            mTextSubtitle = (TextView) findViewById(R.id.tv_animal_alerts_item_subtitle);
            mTextDescription = (TextView) findViewById(R.id.tv_animal_alerts_item_description);
            mTextDate = (TextView) findViewById(R.id.tv_animal_alerts_item_date);
        }

        public void bindItem(final AlertaAnimal alerta) {

            // Las vistas se reciclan: se limpia lo que dejó el elemento anterior
            mRootContainer.setOnClickListener(null);
            mTextSubtitle.setText("");

            // With a type, the icon, name and tint come from it. Without one, the icon and title
            // are blanked and a plain untinted shape is set, so a recycled row keeps nothing from
            // its previous alert.
            if (alerta.getTipoAlertaAnimal() != null) {
                PicassoManager.getInstance()
                        .loadImg(mImg_itemImage, alerta.getTipoAlertaAnimal().getIcono());
                mTextTitle.setText(alerta.getTipoAlertaAnimal().getNombre());

                Drawable bgShape = ContextCompat.getDrawable(getContext(), R.drawable.shape_white_rounded_rectangle);
                if (alerta.getTipoAlertaAnimal().getColor() != null) {
                    // Accepts colors with or without a leading '#', so "FF8800" becomes "#FF8800"
                    // before parsing. SRC_ATOP paints the color only over the shape's opaque
                    // pixels, which keeps the rounded outline. A malformed string makes
                    // Color.parseColor throw IllegalArgumentException.
                    bgShape.setColorFilter(
                            alerta.getTipoAlertaAnimal().getColor().startsWith("#")
                                    ? Color.parseColor(alerta.getTipoAlertaAnimal().getColor())
                                    : Color.parseColor("#" + alerta.getTipoAlertaAnimal().getColor())
                            , PorterDuff.Mode.SRC_ATOP
                    );
                }
                // View.setBackground exists only from API 16. Older devices use the deprecated
                // setBackgroundDrawable, which has the same effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRootContainer.setBackground(bgShape);
                } else {
                    mRootContainer.setBackgroundDrawable(bgShape);
                }
            } else {
                mImg_itemImage.setImageDrawable(null);
                mTextTitle.setText("");
                ViewCompat.setBackground(mRootContainer, ContextCompat.getDrawable(getContext(), R.drawable.shape_white_rounded_rectangle));
            }


            mTextDescription.setText(alerta.getDescripcion());
            // An empty description is removed from the layout (GONE) so it leaves no blank gap in
            // the row.
            mTextDescription.setVisibility(StringUtils.isEmpty(alerta.getDescripcion()) ? View.GONE : View.VISIBLE);

            mTextDate.setText(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(alerta.getFecha()));

            /**
             * Cada tipo de alerta (según su oid) muestra su propio subtexto y, en algunos casos,
             * abre el formulario correspondiente al pulsarla.
             */
            long alertaOid = alerta.getTipoAlertaAnimal() != null ? alerta.getTipoAlertaAnimal().getOid() : Long.MIN_VALUE;
            // Days from now to the alert's end date, or 0 when there is no end date. Several
            // branches print this value, and the mastitis and treatment branches replace it with a
            // value from a different DateUtils helper.
            int daysDiff = alerta.getFechaFin() != null ? DateUtils.diffDaysBetweenToDates(new Date(), alerta.getFechaFin()) : 0;

            // The row becomes clickable only when the alert has at least one linked abortion.
            // Otherwise it keeps the null listener set at the start of the bind.
            if (alertaOid == TipoAlertaAnimal.ABORTO) {
                mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_INSEMINAR_EN_DIAS_PLACEHOLDER), daysDiff));

                if (alerta.getAbortosAnimalesInseminacionCount() > 0) {
                    final AbortoAnimal abortoAnimal = alerta.getAbortosAnimalesInseminacion().get(0);
                    mRootContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AbortoFormActivity.start(mRootContainer.getContext(), abortoAnimal);
                        }
                    });
                }

            } else if (alertaOid == TipoAlertaAnimal.A_PUNTO_PARIR) {
                mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ESTIMADO_PLACEHOLDER), daysDiff));

            } else if (alertaOid == TipoAlertaAnimal.SECADO) {
                mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_RESTANTES_PLACEHOLDER), daysDiff));

            } else if (alertaOid == TipoAlertaAnimal.REVISAR_INSEMINACION) {
                // Shows how many days ago the insemination in the 45-day list was done. It is
                // skipped when that record has no date.
                if (alerta.getInseminacionesAnimal45DiasCount() > 0) {
                    final InseminacionAnimal inseminacionAnimal = alerta.getInseminacionesAnimal45Dias().get(0);
                    if (inseminacionAnimal.getFecha() != null) {
                        int daysSince = DateUtils.diffDaysBetweenToDates(inseminacionAnimal.getFecha(), new Date());
                        mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_REALIZADA_HACE_PLACEHOLDER), daysSince));
                    }
                }
                // This runs after the 45-day block. When both lists have entries, its text
                // replaces the earlier one, so the 90-day insemination is what the row shows.
                if (alerta.getInseminacionesAnimal90DiasCount() > 0) {
                    final InseminacionAnimal inseminacionAnimal = alerta.getInseminacionesAnimal90Dias().get(0);
                    if (inseminacionAnimal.getFecha() != null) {
                        int daysSince = DateUtils.diffDaysBetweenToDates(inseminacionAnimal.getFecha(), new Date());
                        mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_REALIZADA_HACE_PLACEHOLDER), daysSince));
                    }
                }

            } else if (alertaOid == TipoAlertaAnimal.INSEMINAR_VACA) {
                // Only this branch checks the end date before printing daysDiff. Without an end
                // date the subtitle stays blank instead of showing the default 0.
                if (alerta.getFechaFin() != null) {
                    mTextSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_EN_DIAS_PLACEHOLDER), daysDiff));
                }

            } else if (alertaOid == TipoAlertaAnimal.VACA_FALLECIDA) {
                // The subtitle is the animal's stored death cause text, unformatted.
                mTextSubtitle.setText(alerta.getAnimal().getCausaFallecimiento());

            } else if (alertaOid == TipoAlertaAnimal.MASTITIS) {

                if (alerta.getMastitisesAnimalCount() > 0) {
                    final MastitisAnimal mastitisAnimal = alerta.getMastitisesAnimal().get(0);

                    // A null treatment flag counts as not in treatment. The subtitle then stays
                    // blank, but the row still opens the mastitis record.
                    if (mastitisAnimal.getEnTratamiento() != null && mastitisAnimal.getEnTratamiento()) {
                        if (alerta.getFechaFin() != null) {
                            // The result reads "<in treatment> · <N days remaining>", joined by a
                            // middle dot. For an end date three days ahead, N is whatever
                            // diffDatesToDaysRestantesBetweenDatesString returns for those two
                            // dates.
                            daysDiff = DateUtils.diffDatesToDaysRestantesBetweenDatesString(new Date(), alerta.getFechaFin());
                            mTextSubtitle.setText(
                                    String.format(
                                            "%s \u00b7 %s",
                                            I18nUtils.getTranslatedResource(R.string.TR_EN_TRATAMIENTO),
                                            String.format(
                                                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_RESTANTES_PLACEHOLDER),
                                                    daysDiff
                                            )
                                    )
                            );
                        } else {
                            mTextSubtitle.setText(I18nUtils.getTranslatedResource(R.string.TR_EN_TRATAMIENTO));
                        }
                    }

                    mRootContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MastitisProductionActivity.start(mRootContainer.getContext(), mastitisAnimal.getOid());
                        }
                    });
                }

            } else if (alertaOid == TipoAlertaAnimal.VACUNADA) {
                // Shows and opens only the first vaccine of the alert. Any further vaccines in the
                // list are not shown.
                if (alerta.getVacunasAnimalCount() > 0) {
                    final VacunaAnimal vacunaAnimal = alerta.getVacunasAnimal().get(0);
                    mTextSubtitle.setText(vacunaAnimal.getVacuna());

                    mRootContainer.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The animal id comes from the vaccine's own animal, together
                                    // with the vaccine oid.
                                    CreateVeterinaryDataVaccineActivity.start(
                                            mRootContainer.getContext(),
                                            vacunaAnimal.getAnimal().getOid(),
                                            vacunaAnimal.getOid()
                                    );
                                }
                            }
                    );
                }

            } else if (alertaOid == TipoAlertaAnimal.TRATAMIENTO) {

                if (alerta.getTratamientosAnimalCount() > 0) {
                    final TratamientoAnimal tratamientoAnimal = alerta.getTratamientosAnimal().get(0);

                    // Without an end date the treatment subtitle stays blank, while the row still
                    // opens the treatment below.
                    if (alerta.getFechaFin() != null) {
                        daysDiff = DateUtils.diffDatesToDaysRestantesBetweenDatesString(new Date(), alerta.getFechaFin());
                        mTextSubtitle.setText(
                                String.format(
                                        "%s \u00b7 %s",
                                        tratamientoAnimal.getTratamiento(),
                                        String.format(
                                                I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_RESTANTES_PLACEHOLDER),
                                                daysDiff
                                        )
                                )
                        );
                    }

                    mRootContainer.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Unlike the vaccine case, the animal is identified here by
                                    // the treatment's stored animal id.
                                    CreateVeterinaryDataTreatmentActivity.start(
                                            mRootContainer.getContext(),
                                            tratamientoAnimal.getAnimalId(),
                                            tratamientoAnimal.getOid()
                                    );
                                }
                            }
                    );
                }

            } else if (alertaOid == TipoAlertaAnimal.INSEMINAR_VACA_120_DIAS) {
                // Sin subtexto

            } else if (alertaOid == TipoAlertaAnimal.NO_CARGADA) {
                // The NO_CARGADA type shows a fixed translated text and has no click action.
                mTextSubtitle.setText(I18nUtils.getTranslatedResource(R.string.TR_VOLVER_A_INSEMINAR));
            }
        }

        /**
         * Resolves against the row's root view, so bindItem can load drawables without holding a
         * separate Context.
         */
        public Context getContext() {
            return mRootContainer.getContext();
        }

        /**
         * Searches only inside this row, which keeps the constructor's lookups scoped to the
         * inflated item.
         */
        public View findViewById(int id) {
            return mRootContainer.findViewById(id);
        }
    }
}
