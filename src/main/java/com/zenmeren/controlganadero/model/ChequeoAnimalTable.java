/*
 * Builds the checkup table shown for an animal and looks up checkup rows by id or by animal.
 * generateChequeosTable sets up three headers and three weighted columns. It then emits one row
 * per requested slot, filling it from the list or leaving it blank, and wires each filled row's
 * click to the listener with the checkup and its index. The Animal overload only fetches the
 * animal's checkups and delegates. CURRENT holds the last constructed table, and findAllForAnimal
 * reads its criteria columns from it, so an instance must exist before that query is built.
 */
package com.zenmeren.controlganadero.model;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableCellStyle;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.model.table.TableRow;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class ChequeoAnimalTable extends BaseChequeoAnimalTable {

	/**
	 * Set by the constructor; null until a ChequeoAnimalTable is created, and each later instance
	 * replaces the earlier one.
	 */
	private static ChequeoAnimalTable CURRENT;

	public static ChequeoAnimalTable getCurrent() {
		return CURRENT;
	}

	public ChequeoAnimalTable() {
		super();
		CURRENT = this;
	}


	/**
	 * Generar tabla de chequeos del animal
	 *
	 * @param pChequeos lista de chequeos para el animal
	 */
	public static Table generateChequeosTable ( List<ChequeoAnimal> pChequeos, Integer tamanoChequeos, OnSelectedTableItemListener<ChequeoAnimal> pListener ) {
		// Loaded once per call and shared by every row that has a note.
		final Drawable noteIcon = ContextCompat.getDrawable ( ControlGanaderoApplication.getCurrent ().getApplicationContext (), R.drawable.ic_note );


		TableHeaderStyle headerStyleBlackWithWhiteText = DefaultTableStyles.getInstance ().getHeaderStyleBlackWithWhiteText ();
		TableCellStyle defaultCellStyleRobotoRegular = DefaultTableStyles.getInstance ().getDefaultCellStyleRobotoRegular ();
		ColumnStyle columnStyle = new ColumnStyle ();

		Table tabla = new Table ();
		tabla.setTableStyle ( DefaultTableStyles.getInstance ().getTableStyleWhiteOddBackgroundGreyEvenBackground () );

		// HEADERS

		tabla.addTableHeader ( new TableHeader ( I18nUtils.getTranslatedResource ( R.string.TR_FECHA ), headerStyleBlackWithWhiteText ) );
		tabla.addTableHeader ( new TableHeader ( I18nUtils.getTranslatedResource ( R.string.TR_ESTADO ), headerStyleBlackWithWhiteText ) );
		tabla.addTableHeader ( new TableHeader ( "", headerStyleBlackWithWhiteText ) );

		// COLUMNS

		tabla.addTableColumn ( new TableColumn ( 1.5F, columnStyle ) );
		tabla.addTableColumn ( new TableColumn ( 3.0F, columnStyle ) );
		tabla.addTableColumn ( new TableColumn ( 0.5F, columnStyle ) );

		// A positive tamanoChequeos sets the row count, otherwise the list size does; e.g. 2
		// checkups with tamanoChequeos 5 give 2 filled rows and 3 blank ones, while tamanoChequeos
		// 1 with 3 checkups shows only the first. pChequeos must not be null because its size is
		// read on every pass.
		Integer tamano = ( tamanoChequeos != null && tamanoChequeos > 0 ? tamanoChequeos : pChequeos.size () );
		for ( int i = 0; i < tamano; i++ ) {
			TableRow rowTable = new TableRow ();
			// Filled rows show the formatted date, a translated loaded or empty label (blank when
			// getCargada is null), and the note icon only when the note is not empty.
			if ( pChequeos.size () > i ) {
				final ChequeoAnimal chequeo = pChequeos.get ( i );

				// FECHA
				rowTable.addCell ( new TableCell ( StaticResources.DATE_FORMAT_NUMERIC_TODAY.format ( chequeo.getFecha () ), defaultCellStyleRobotoRegular ) );

				// ESTADO CHEQUEO
				rowTable.addCell ( new TableCell ( chequeo.getCargada () == null ? "" : I18nUtils.getTranslatedResource ( ( chequeo.getCargada () ? R.string.TR_CARGADA : R.string.TR_VACIA ) ), DefaultTableStyles.getInstance ().getCellStyleRobotoRegularGreenText () ) );

				// ¿NOTA? -> CELDA IMAGEN

				if ( !StringUtils.isEmpty ( chequeo.getNota () ) ) {
					rowTable.addCell ( new TableCell ( noteIcon, defaultCellStyleRobotoRegular ) );
				} else {
					rowTable.addCell ( new TableCell ( "", defaultCellStyleRobotoRegular ) );
				}

				// The loop index is copied into a final local so the lambda can capture it; the
				// listener is checked at click time, so with a null listener the rows do nothing.
				final int finalI = i;
				rowTable.setOnClickListener ( view -> {
					if ( pListener != null ) {
						pListener.selectedItem ( chequeo, finalI );
					}
				} );
			} else {
				// Padding rows still get three empty cells so every row lines up with the three
				// headers and columns.
				rowTable.addCell ( new TableCell ( "", defaultCellStyleRobotoRegular ) );
				rowTable.addCell ( new TableCell ( "", defaultCellStyleRobotoRegular ) );
				rowTable.addCell ( new TableCell ( "", defaultCellStyleRobotoRegular ) );
			}

			tabla.addTableRow ( rowTable );
		}

		return tabla;
	}

	/**
	 * Reads the checkups straight from the animal, so pAnimal must not be null.
	 */
	public static Table generateChequeosTable ( Animal pAnimal, Integer tamanoChequeos, OnSelectedTableItemListener<ChequeoAnimal> pListener ) {
		List<ChequeoAnimal> chequeos = pAnimal.getChequeosAnimal ();

		return generateChequeosTable ( chequeos, tamanoChequeos, pListener );
	}

	public ChequeoAnimal findOneById ( long pOid ) {
		return ( ChequeoAnimal ) findOneByPk ( pOid );
	}

	/**
	 * Filters on columnAnimalId and orders by columnFecha with the flag false, taking both columns
	 * from the CURRENT instance.
	 */
	public ArrayList<ChequeoAnimal> findAllForAnimal ( Long pAnimalId ) {
		Criteria criteria = new Criteria ( ChequeoAnimalTable.getCurrent () );
		criteria.addWhereEquals ( ChequeoAnimalTable.getCurrent ().columnAnimalId, pAnimalId );
		criteria.setOrderBy ( ChequeoAnimalTable.getCurrent ().columnFecha,false);
		return findWithCriteria ( criteria );
	}
}
