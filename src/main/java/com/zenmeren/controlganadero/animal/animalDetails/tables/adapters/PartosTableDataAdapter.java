/*
 * Configures the combined table of an animal's PartoAnimal and AbortoAnimal records built by
 * AnimalTableManager. Rows can carry Animal, PartoAnimal or AbortoAnimal objects, so taps are
 * dispatched by runtime type. The action button shows DialogSelectPartoOrAborto for the animal. No
 * getTrackScreen override exists, so the activity reports no analytics screen for this table.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;
import android.util.Log;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.dialogs.DialogSelectPartoOrAborto;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.tables.AnimalTableManager;

public class PartosTableDataAdapter extends TableDataAdapter {

    public PartosTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_PARTOS);
    }

    @Override
    public void actionButton() {
        new DialogSelectPartoOrAborto(getContext(), getAnimal()).show();
    }

    @Override
    public Table getTableData() {
        // The listener is typed Object because one table mixes several row types; the 0 is
        // forwarded unchanged to the generator.
        return AnimalTableManager.generatePartosAbortosTable(getAnimal(), 0, new OnSelectedTableItemListener<Object>() {
            @Override
            public void selectedItem(Object object, int position) {
                // An Animal row opens the details of that animal itself.
                if(object instanceof Animal){
                    Log.d("JORKE","selectedItem1");
                    AnimalDetailsActivity.start(getContext(), ((Animal)object).getOid());
                }else if(object instanceof PartoAnimal){
                    // A PartoAnimal row opens the details of the animal whose id getAnimalId
                    // returns, not a form for the record.
                    AnimalDetailsActivity.start(getContext(), ((PartoAnimal)object).getAnimalId());
                }else if(object instanceof AbortoAnimal){
                    // An AbortoAnimal row opens the abortion form on that record; tapped objects
                    // of any other type are ignored.
                    AbortoFormActivity.start(getContext(), (AbortoAnimal) object);
                }
            }
        });
    }

    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_parto;
    }
}
