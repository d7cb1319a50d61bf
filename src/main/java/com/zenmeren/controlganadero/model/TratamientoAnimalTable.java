/*
 * Loads an animal's treatments and renders treatment lists as four-column tables of date,
 * treatment with an optional day-count prefix, diagnosis and a notes icon. findLastTratamientos
 * filters by animal oid, sorts on date and may cap the count; the two static builders take any
 * list, such as its result. generateTableAnimalTreatments shows one row per element, while
 * generateTableAnimalShowTratamientos shows a fixed row count when maxShow is positive, truncating
 * or padding with blanks. In both, filled rows report the clicked element and its list index to an
 * optional listener.
 */
package com.zenmeren.controlganadero.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableRow;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class TratamientoAnimalTable extends BaseTratamientoAnimalTable {

    /**
     * Replaced by each constructor call; findLastTratamientos queries through it rather than
     * through this.
     */
    private static TratamientoAnimalTable CURRENT;

    public static TratamientoAnimalTable getCurrent() {
        return CURRENT;
    }

    public TratamientoAnimalTable() {
        super();
        CURRENT = this;
    }

	/**
	 * Filters on the animal's oid and sorts on treatment date; a null animal gives a new empty
	 * list without querying.
	 */
	public ArrayList<TratamientoAnimal> findLastTratamientos(Animal adult, Integer max) {
		if (adult != null) {
			Criteria criteria = new Criteria(TratamientoAnimalTable.getCurrent());
			criteria.addWhereEquals(TratamientoAnimalTable.getCurrent().columnAnimalId, adult.getOid());
			criteria.setOrderBy(TratamientoAnimalTable.getCurrent().columnFecha, false);
			// A null or non-positive max means no limit, so 0 returns every treatment rather than
			// none.
			if (max != null && max > 0) {
				criteria.addLimit(max);
			}
			// The list from findWithCriteria is returned as is; the empty fallback below is a
			// fresh list on each call.
			return TratamientoAnimalTable.getCurrent().findWithCriteria(criteria);
		}
		return new ArrayList<>();
	}

	/**
	 * Builds one row per treatment, in list order; tratamientos must not be null.
	 */
	public static Table generateTableAnimalTreatments(final List<TratamientoAnimal> tratamientos, final OnSelectedTableItemListener<TratamientoAnimal> onSelectedTableItemListener) {
		// Loaded once and shared by every row that shows the notes icon.
		Drawable iconNotas = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
		Table tratamientosTable = new Table();
		tratamientosTable.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
		tratamientosTable.addTableColumn(new TableColumn(1, new ColumnStyle())); //fecha
		tratamientosTable.addTableColumn(new TableColumn(1.4f, new ColumnStyle())); //tratamiento
		tratamientosTable.addTableColumn(new TableColumn(1.4f, new ColumnStyle())); //diagnostico
		tratamientosTable.addTableColumn(new TableColumn(0.3f, new ColumnStyle())); //notas

		// Headers are added in column order; the last is blank because the notes column shows only
		// an icon.
		tratamientosTable.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		tratamientosTable.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		tratamientosTable.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIAGNOSTICO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		tratamientosTable.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

		for (int i = 0; i < tratamientos.size(); i++) {
			final TratamientoAnimal tratamientoAnimal = tratamientos.get(i);
			TableRow tableRow = new TableRow();
			tableRow.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(tratamientoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

			// With a day count, the cell reads the formatted days placeholder, then " - ", then
			// the treatment text; without one, it shows only the treatment text.
			StringBuilder tratamiento = new StringBuilder();
			if (tratamientoAnimal.getDiasTratamiento() != null) {
				tratamiento.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), tratamientoAnimal.getDiasTratamiento()));
				tratamiento.append(" - ");
			}
			tratamiento.append(StringUtils.getStringNullSafe(tratamientoAnimal.getTratamiento()));


			// The treatment cell uses the green text style; the date, diagnosis and blank cells
			// use the regular style.
			tableRow.addCell(new TableCell(tratamiento.toString(), DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
			tableRow.addCell(new TableCell(StringUtils.getStringNullSafe(tratamientoAnimal.getDiagnostico()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
			// Every row gets exactly four cells, the icon when notes are non-empty and otherwise a
			// blank text cell, so the columns stay aligned.
			if (!StringUtils.isEmpty(tratamientoAnimal.getNotas())) {
				tableRow.addCell(new TableCell(iconNotas, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
			} else {
				tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
			}
			// The index is copied to a final local so the listener reports this row's position in
			// the list.
			final int finalI = i;
			tableRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A null listener is allowed; rows then ignore clicks.
					if (onSelectedTableItemListener != null) {
						onSelectedTableItemListener.selectedItem(tratamientoAnimal, finalI);
					}
				}
			});
			tratamientosTable.addTableRow(tableRow);
		}

		return tratamientosTable;
	}

	/**
	 * Same layout as generateTableAnimalTreatments, but maxShow fixes the row count, with blank
	 * filler rows when the list is shorter.
	 */
	public static Table generateTableAnimalShowTratamientos(final List<TratamientoAnimal> tratamientos, int maxShow, final OnSelectedTableItemListener<TratamientoAnimal> onSelectedTableItemListener) {
		Drawable iconNotas = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
		Table tratamientosTable = new Table();
		tratamientosTable.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
		tratamientosTable.addTableColumn(new TableColumn(1, new ColumnStyle())); //fecha
		tratamientosTable.addTableColumn(new TableColumn(1.4f, new ColumnStyle())); //tratamiento
		tratamientosTable.addTableColumn(new TableColumn(1.4f, new ColumnStyle())); //diagnostico
		tratamientosTable.addTableColumn(new TableColumn(0.3f, new ColumnStyle())); //notas

		tratamientosTable.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		tratamientosTable.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		tratamientosTable.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIAGNOSTICO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		tratamientosTable.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

		// A maxShow of 0 or less shows every treatment. maxShow 3 with one treatment gives one
		// filled row and two blank rows; maxShow 2 with five shows only the first two.
		int maxCount = (maxShow > 0) ? maxShow : tratamientos.size();
		for (int i = 0; i < maxCount; i++) {
			TableRow tableRow = new TableRow();
			// Indexes past the end of the list produce filler rows with four blank cells and no
			// click listener.
			if (tratamientos.size() > i) {
				final TratamientoAnimal tratamientoAnimal = tratamientos.get(i);
				// Uses DATE_FORMAT_NUMERIC_TODAY, not the DATE_FORMAT_NUMERIC of the other
				// builder.
				tableRow.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(tratamientoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

				StringBuilder tratamiento = new StringBuilder();
				if (tratamientoAnimal.getDiasTratamiento() != null) {
					tratamiento.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), tratamientoAnimal.getDiasTratamiento()));
					tratamiento.append(" - ");
				}
				tratamiento.append(StringUtils.getStringNullSafe(tratamientoAnimal.getTratamiento()));

				tableRow.addCell(new TableCell(tratamiento.toString(), DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
				tableRow.addCell(new TableCell(StringUtils.getStringNullSafe(tratamientoAnimal.getDiagnostico()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
				if (!StringUtils.isEmpty(tratamientoAnimal.getNotas())) {
					tableRow.addCell(new TableCell(iconNotas, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
				} else {
					tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
				}
				final int finalI = i;
				tableRow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (onSelectedTableItemListener != null) {
							onSelectedTableItemListener.selectedItem(tratamientoAnimal, finalI);
						}
					}
				});
			} else {
				//VACIO
				tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
				tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
				tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
				tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
			}
			// Filled and filler rows alike are added, so the table always has maxCount rows.
			tratamientosTable.addTableRow(tableRow);
		}
		return tratamientosTable;
	}

}
