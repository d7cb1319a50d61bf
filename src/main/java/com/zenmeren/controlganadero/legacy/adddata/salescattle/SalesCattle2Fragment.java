/*
 * Second page of the cattle-sale form: it keeps a list of animals to sell, shows them in a table,
 * and shows the selected farm row. The list starts with the stored sale's animals when a non-zero
 * sale id was passed. Tapping the search field opens the animal search in multi-select mode with
 * the ids already chosen. The result is merged in without duplicates, the table is rebuilt, and
 * the host SalesCattleActivity rechecks its save button. The table's row callback removes an
 * animal the same way. The farm list and the selected farm are set from outside; this fragment
 * only shows the farm name and starts farm selection.
 */
package com.zenmeren.controlganadero.legacy.adddata.salescattle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.SelectUserFarmActivity;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.VentaGanado;
import com.zenmeren.controlganadero.legacy.model.VentaGanadoTable;
import com.zenmeren.controlganadero.legacy.tables.AnimalTableManager;
import com.zenmeren.controlganadero.legacy.webservice.userFarms.UserFarm;

import java.util.ArrayList;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_sales_cattle_2)
public class SalesCattle2Fragment extends CGanaderoBaseFragment {

  private static final String ARGS_VENTA_GANADO_ID = "ARGS_VENTA_GANADO_ID";

  /**
   * Used both to start the search and to recognise its result in onActivityResult.
   */
  private static final int REQUEST_CODE_SEARCH_ANIMAL = 7314;
  private ViewGroup mContainerSearchAnimal;
  private I18nMaterialEditText mInputSearchAnimal;
  private CGTableView mTableData;
  private List<Animal> animals;
  private long[] mAnimalSelectedIds;

  public static SalesCattle2Fragment newInstance(long ventaGanadoId) {
    Bundle args = new Bundle();
    args.putLong(ARGS_VENTA_GANADO_ID, ventaGanadoId);
    SalesCattle2Fragment fragment = new SalesCattle2Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreateView(Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);
    initComponents();
    // initAnimals must run before initDataTable so the first table shows the stored animals.
    // refreshUserFarmView runs last because it needs the views found in initComponents.
    initAnimals();
    initDataTable();
    refreshUserFarmView();
  }

  private void initComponents() {
    animals = new ArrayList<>();
    View.OnClickListener onClickListener = view -> {
      // The ids are taken when the user clicks, from whatever list the field holds at that moment,
      // so they follow additions and removals made since creation.
      mAnimalSelectedIds = new long[animals.size()];
      for (int i = 0; i < animals.size(); i++) {
        mAnimalSelectedIds[i] = animals.get(i).getOid();
      }
      SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ALL_NOT_SOLD_MULTISELECTION, REQUEST_CODE_SEARCH_ANIMAL, mAnimalSelectedIds);
    };

    mContainerSearchAnimal = (ViewGroup) findViewById(R.id.container_sales_cattle_search);
    mContainerSearchAnimal.setOnClickListener(onClickListener);
    mInputSearchAnimal = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_search);
    mInputSearchAnimal.setOnClickListener(onClickListener);
    mTableData = (CGTableView) findViewById(R.id.table_sale_cattle_data);
    mTvFincaName = (I18nTextView) findViewById(R.id.tv_fragment_sales_cattle_2_farm_name);
    mRlSelectedFinca = (RelativeLayout) findViewById(R.id.rl_fragment_sales_cattle_2_farm);
    mRlSelectedFinca.setOnClickListener(view -> {
      // Passes the current farm list and selection. Both are null until setUserFarms and
      // setSelectedFarm are called.
      SelectUserFarmActivity.startForResult(this, mUserFarms, mSelectedFarm);
    });
  }

  private void initAnimals() {
    animals = new ArrayList<>();
    VentaGanado ventaGanado = getArgsVentaGanado();
    if (ventaGanado != null && ventaGanado.getAnimales() != null) {
      animals.addAll(ventaGanado.getAnimales());
    }
  }

  public List<Animal> getAnimals() {
    return animals;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_SEARCH_ANIMAL:
        if (resultCode == Activity.RESULT_OK) {
          mAnimalSelectedIds = data.getLongArrayExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL);
          ArrayList<Long> ids = new ArrayList<>();
          // Copies the primitive array into a list of boxed ids for findAllWithId.
          for (int i = 0; i < mAnimalSelectedIds.length; i++) {
            ids.add(mAnimalSelectedIds[i]);
          }
          for (Animal animal : AnimalTable.getCurrent().findAllWithId(ids)) {
            // contains prevents duplicates. The merge only adds animals, so an animal already in
            // the list stays even if it is not in the returned ids; only the table's remove
            // callback takes animals out.
            if (!animals.contains(animal)) {
              animals.add(animal);
            }
          }
          initDataTable();

          if (getActivity() != null) {
            // The cast assumes the host activity is SalesCattleActivity. A different host would
            // throw ClassCastException.
            SalesCattleActivity salesCattleActivity = (SalesCattleActivity) this.getActivity();
            salesCattleActivity.checkNextSaveButtonState();
          }
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  private void initDataTable() {
    mTableData.setData(AnimalTableManager.generateTableSalesCattle(animals, (animal, index) -> {
      // After a removal the whole table is rebuilt from the list, and the host rechecks its save
      // button, which may now have no animals to sell.
      animals.remove(animal);
      initDataTable();

      SalesCattleActivity salesCattleActivity = (SalesCattleActivity) this.getActivity();
      salesCattleActivity.checkNextSaveButtonState();
    }));
  }

  private VentaGanado getArgsVentaGanado() {
    // Unlike the first page, this checks getArguments() for null. An id of 0 means no stored sale.
    if (getArguments() != null && getArguments().containsKey(ARGS_VENTA_GANADO_ID)) {
      long ventaGanadoId = getArguments().getLong(ARGS_VENTA_GANADO_ID, 0);
      if (ventaGanadoId != 0) {
        return (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(ventaGanadoId);
      }
    }
    return null;
  }

  /////////////////
  // User Farms Stuff
  //////////////////

  private RelativeLayout mRlSelectedFinca;
  private I18nTextView mTvFincaName;
  private ArrayList<UserFarm> mUserFarms;
  private UserFarm mSelectedFarm;

  /**
   * Only stores the list. Nothing is redrawn, because the list is used only when farm selection is
   * started.
   */
  public void setUserFarms(ArrayList<UserFarm> mUserFarms) {
    this.mUserFarms = mUserFarms;
  }

  public void setSelectedFarm(UserFarm mSelectedFarm) {
    this.mSelectedFarm = mSelectedFarm;
    // refreshUserFarmView uses the views found in onCreateView, so call this only after the view
    // has been created.
    refreshUserFarmView();
  }

  public UserFarm getSelectedFarm() {
    return mSelectedFarm;
  }

  private void refreshUserFarmView() {
    // With no selected farm the whole row is hidden, so farm selection cannot be started from this
    // page.
    if (mSelectedFarm != null) {
      mTvFincaName.setText(mSelectedFarm.getName());
      mRlSelectedFinca.setVisibility(View.VISIBLE);
    } else {
      mRlSelectedFinca.setVisibility(View.GONE);
    }
  }
}
