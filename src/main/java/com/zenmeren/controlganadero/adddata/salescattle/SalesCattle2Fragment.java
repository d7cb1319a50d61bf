/*
 * Runs the second page of a cattle-sale form, which builds the list of animals to sell and shows
 * the chosen farm. The list starts from the stored sale when an id is given. Tapping the search
 * area opens SearchAnimalActivity in multi-selection mode for unsold animals, with the current
 * animals passed as preselected ids. Returned ids are loaded and merged into the list without
 * duplicates, and the table is rebuilt. After each change to the list, the fragment calls
 * checkNextSaveButtonState on its host, so it must be hosted by SalesCattleActivity. The farm list
 * and the selected farm are supplied through setters.
 */
package com.zenmeren.controlganadero.adddata.salescattle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.SelectUserFarmActivity;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.VentaGanado;
import com.zenmeren.controlganadero.model.VentaGanadoTable;
import com.zenmeren.controlganadero.tables.AnimalTableManager;
import com.zenmeren.controlganadero.webservice.userFarms.UserFarm;

import java.util.ArrayList;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_sales_cattle_2)
public class SalesCattle2Fragment extends CGanaderoBaseFragment {

    private static final String ARGS_VENTA_GANADO_ID = "ARGS_VENTA_GANADO_ID";

    /**
     * Lets onActivityResult recognise the search result and pass other request codes to the
     * superclass.
     */
    private static final int REQUEST_CODE_SEARCH_ANIMAL = 7314;

    private ViewGroup mContainerSearchAnimal;
    private I18nMaterialEditText mInputSearchAnimal;
    private CGTableView mTableData;
    /**
     * Stored animals come first; animals added from the search are appended in the order they are
     * returned.
     */
    private List<Animal> animals;
    private long[] mAnimalSelectedIds;

    private RelativeLayout mRlSelectedFinca;
    private I18nTextView mTvFincaName;

    private ArrayList<UserFarm> mUserFarms;
    private UserFarm mSelectedFarm;

    public static SalesCattle2Fragment newInstance(long getArgsVentaGanado) {
        Bundle args = new Bundle();
        args.putLong(ARGS_VENTA_GANADO_ID, getArgsVentaGanado);

        SalesCattle2Fragment fragment = new SalesCattle2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        initComponents();
        initAnimals();
        initDataTable();
        refreshUserFarmView();
    }

    private void initComponents() {
        animals = new ArrayList<>();

        // The field is read at click time, so the list that initAnimals puts in place is the one
        // used. For example, animals with oids 4 and 9 give the preselection array [4, 9].
        View.OnClickListener onSearchAnimal = view -> {
            mAnimalSelectedIds = new long[animals.size()];
            for (int i = 0; i < animals.size(); i++) {
                mAnimalSelectedIds[i] = animals.get(i).getOid();
            }

            SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ALL_NOT_SOLD_MULTISELECTION, REQUEST_CODE_SEARCH_ANIMAL, mAnimalSelectedIds);
        };

        mContainerSearchAnimal = (ViewGroup) findViewById(R.id.container_sales_cattle_search);
        mContainerSearchAnimal.setOnClickListener(onSearchAnimal);

        mInputSearchAnimal = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_search);
        mInputSearchAnimal.setOnClickListener(onSearchAnimal);

        mTableData = (CGTableView) findViewById(R.id.table_sale_cattle_data);

        mTvFincaName = (I18nTextView) findViewById(R.id.tv_fragment_sales_cattle_2_farm_name);
        mRlSelectedFinca = (RelativeLayout) findViewById(R.id.rl_fragment_sales_cattle_2_farm);
        // Passes the farms given through setUserFarms and the current selection, either of which
        // may be null.
        mRlSelectedFinca.setOnClickListener(view -> SelectUserFarmActivity.startForResult(this, mUserFarms, mSelectedFarm));
    }

    private void initAnimals() {
        // Replaces the empty list that initComponents created with one seeded from the stored
        // sale, if there is one.
        animals = new ArrayList<>();

        VentaGanado ventaGanado = getArgsVentaGanado();
        if (ventaGanado != null && ventaGanado.getAnimales() != null) {
            animals.addAll(ventaGanado.getAnimales());
        }
    }

    public List<Animal> getAnimals() {
        return animals;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SEARCH_ANIMAL:
                if (resultCode == Activity.RESULT_OK) {
                    // Converted to a boxed list because findAllWithId takes a List of Long.
                    mAnimalSelectedIds = data.getLongArrayExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL);

                    ArrayList<Long> list = new ArrayList<>();
                    for (int i = 0; i < mAnimalSelectedIds.length; i++) {
                        list.add(mAnimalSelectedIds[i]);
                    }

                    List<Animal> animalList = AnimalTable.getCurrent().findAllWithId(list);
                    for (Animal animal : animalList) {
                        // The result can only add animals. An animal deselected in the search
                        // stays in the list and is removed only through the table's row action.
                        // The duplicate check relies on Animal's equals.
                        if (!animals.contains(animal)) {
                            animals.add(animal);
                        }
                    }

                    // Rebuilds the whole table from the list rather than updating single rows.
                    initDataTable();

                    // Guards against a result arriving while the fragment is detached.
                    if (getActivity() != null) {
                        ((SalesCattleActivity) getActivity()).checkNextSaveButtonState();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initDataTable() {
        // The row callback removes the animal, rebuilds the table and refreshes the host's button.
        // This is the only place animals leave the list.
        mTableData.setData(AnimalTableManager.generateTableSalesCattle(animals, (animal, position) -> {
            animals.remove(animal);
            initDataTable();

            ((SalesCattleActivity) getActivity()).checkNextSaveButtonState();
        }));
    }

    /**
     * Unlike the first page, this tolerates missing arguments and returns null.
     */
    private VentaGanado getArgsVentaGanado() {
        if (getArguments() != null) {
            if (getArguments().containsKey(ARGS_VENTA_GANADO_ID)) {
                long ordenyoTotalId = getArguments().getLong(ARGS_VENTA_GANADO_ID, 0);
                if (ordenyoTotalId != 0) {
                    return (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(ordenyoTotalId);
                }
            }
        }

        return null;
    }

    /**
     * Only stores the list; the view is not refreshed until the farm row is tapped.
     */
    public void setUserFarms(ArrayList<UserFarm> userFarms) {
        mUserFarms = userFarms;
    }

    public void setSelectedFarm(UserFarm selectedUserFarm) {
        mSelectedFarm = selectedUserFarm;
        refreshUserFarmView();
    }

    public UserFarm getSelectedFarm() {
        return mSelectedFarm;
    }

    /**
     * With no farm selected the row is hidden, so it cannot be tapped to open the chooser.
     */
    private void refreshUserFarmView() {
        if (mSelectedFarm != null) {
            mTvFincaName.setText(mSelectedFarm.getName());
            mRlSelectedFinca.setVisibility(View.VISIBLE);
        } else {
            mRlSelectedFinca.setVisibility(View.GONE);
        }
    }
}
