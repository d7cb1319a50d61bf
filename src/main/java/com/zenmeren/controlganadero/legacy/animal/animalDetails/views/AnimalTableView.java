package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.table.Table;

import java.util.ArrayList;

/**
 * Vista para listar los datos veterinarios de un animal (lista en forma de tabla).
 *
 * @param <T> Clase de los items de las tablas.
 */
public abstract class AnimalTableView<T> extends LinearLayout{

    private CGTableView mTableView;
    private TextView mTextTitle;
    private ViewGroup mContainerShowdetail;

    private Animal mAnimal;
    private Integer mLimite;

    public AnimalTableView(Context context) {
        this(context, null);
    }

    public AnimalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so its children exist once the constructor returns.
        // Subclasses rely on this when they call setTitle right after super().
        inflater.inflate(R.layout.view_animal_table, this, true);
        mTableView = findViewById(R.id.table_veterinary_data);
        mTextTitle = (I18nTextView) findViewById(R.id.title_table_veterinary_data);

        mContainerShowdetail = findViewById(R.id.contaner_table_veterinary_data);

        // A tap anywhere on the container is delegated to the subclass.
        mContainerShowdetail.setOnClickListener(v -> onClickNextAction());
    }

    public Animal getAnimal() {
        return mAnimal;
    }

    /**
     * Setting the animal rebuilds the table at once with the current limit, which may still be
     * null.
     */
    public void setAnimal(Animal animal) {
        this.mAnimal = animal;
        refreshData();
    }

    /**
     * Setting a limit before any animal has no visible effect. The table is first built once
     * setAnimal is called.
     */
    public void setLimite(Integer limite) {
        mLimite = limite;
        refreshData();
    }

    public String getTitle() {
        return mTextTitle.getText().toString();
    }

    public void setTitle(String title) {
        this.mTextTitle.setText(title);
    }

    /**
     * With no animal, nothing is set and the table keeps whatever it showed before. A null limit
     * is passed to buildTable as null.
     */
    public void refreshData() {
        if(mAnimal != null && mLimite != null) mTableView.setData(buildTable(mAnimal, mLimite));
        else if(mAnimal != null) mTableView.setData(buildTable(mAnimal, null));
    }

    /**
     * @return Retorna la cantidad de elementos que se muestran.
     */
    public int size() {
        // Counts by calling getItems again, not by reading the rows already in the table.
        if(mAnimal != null && mLimite != null) return getItems(mAnimal, mLimite).size();
        else if(mAnimal != null) return getItems(mAnimal, null).size();
        return 0;
    }

    /**
     * Si hay elementos muestra la vista sino la esconde.
     */
    public void showOnlyIfIsNecessary() {
        // Before an animal is set, size() is 0, so the view is hidden.
        setVisibility(size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Al hacer click en el contenedor de la tabla.
     */
    public abstract void onClickNextAction();

    /**
     * @return Datos de la tabla para ser mostrado en la vista generica {@link CGTableView}
     */
    protected abstract Table buildTable(Animal animal, Integer limite);

    /**
     * Metodo que retorna los datos para la vista.
     *
     * @param animal Animal a mostrar los datos.
     * @param limite Limite de datos a mostrar.
     */
    public abstract ArrayList<T> getItems(Animal animal, Integer limite);

}
