/*
 * Builds display tables of animals as Table objects made of weighted columns, styled headers,
 * optional footers and rows of cells, for purchases, sales, birth and abortion history, and
 * transferred offspring. Each builder creates a fresh Table, applies the alternating-background
 * style, adds columns and headers in matching order, then adds one row per item whose cells line
 * up with those columns by position. Click callbacks receive the item and its index in the given
 * list, and each is checked for null only when the click happens, so any listener may be omitted.
 * The two history builders can also pad the table with blank, non-clickable rows up to a requested
 * count.
 */
package com.zenmeren.controlganadero.legacy.tables;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.legacy.model.table.OnRemoveTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.model.table.TableCell;
import com.zenmeren.controlganadero.legacy.model.table.TableCellStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableColumn;
import com.zenmeren.controlganadero.legacy.model.table.TableFooter;
import com.zenmeren.controlganadero.legacy.model.table.TableHeader;
import com.zenmeren.controlganadero.legacy.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableRow;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no state; every call builds and returns a new Table, so results can be rebuilt freely when
 * the input list changes.
 */
public class AnimalTableManager {
    /**
     * Genera la tabla que muestra los animales a manejar para la compra de animales.
     *
     * @param animales         Los animales.
     * @param valorKG          Valor por kilo a mostrar.
     * @param selectedListener Listener que nos indica cuando se selecciona un animal.
     */
    public static Table generateTableBuyCattle(List<Animal> animales, int valorKG, OnSelectedTableItemListener<Animal> selectedListener, OnRemoveTableItemListener<Animal> onRemoveTableItem) {
        // Cell Styles
        Drawable quitarColumnaIcon = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);
        // Table
        Table tableAnimalesCompra = new Table();
        // Same table style as every other builder here, so all these tables look alike.
        tableAnimalesCompra.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        // Columns
        tableAnimalesCompra.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAnimalesCompra.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAnimalesCompra.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAnimalesCompra.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAnimalesCompra.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        // The narrow last column holds the remove icon; these six columns must stay matched by six
        // headers, six footers and six cells per row.
        tableAnimalesCompra.addTableColumn(new TableColumn(0.5f, new ColumnStyle()));
        // Header
        tableAnimalesCompra.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CODIGO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimalesCompra.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_RAZA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimalesCompra.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_LOTE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimalesCompra.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PESO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimalesCompra.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_COSTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimalesCompra.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // Footers are added only when there is at least one animal; of the six, only the fourth,
        // under the weight column, carries text.
        if (animales.size() > 0) {
            float totalKilos = 0;

            for (Animal animal : animales) {
                // Compound assignment unboxes the weight, so a null purchase weight throws here.
                totalKilos += animal.getPesoCompra();
            }
            tableAnimalesCompra.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            tableAnimalesCompra.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            tableAnimalesCompra.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            // The int cast truncates the total instead of rounding it; e.g. weights 250.6 and
            // 300.7 sum to 551.3, which is shown as 551.
            tableAnimalesCompra.addTableFooter(new TableFooter(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_0_DECIMALS_PLACEHOLDER), (int) totalKilos), DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            tableAnimalesCompra.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            tableAnimalesCompra.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
        }

        // Rows
        for (int i = 0; i < animales.size(); i++) {

            Animal animal = animales.get(i);
            // Copied into a local that never changes so each click lambda can capture this row's
            // own index; the loop variable itself cannot be captured.
            final int posicion = i;
            TableRow row = new TableRow();
            row.addCell(new TableCell(String.valueOf(animal.getPrimaryCode()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // A missing breed falls back to an empty name before the null-safe string conversion.
            row.addCell(new TableCell(StringUtils.getStringNullSafe((animal.getRaza() != null) ? animal.getRaza().getNombre() : ""), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(animal.getLote()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // %.0f rounds half up, so a single weight of 250.6 shows as 251 while the footer total
            // above truncates; both formats follow the default locale.
            row.addCell(new TableCell(String.format("%.0f", animal.getPesoCompra()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            // Cost is the purchase weight times the per-kilo value, shown with two decimals; e.g.
            // 250.5 kg at 3000 per kilo gives 751500.00.
            row.addCell(new TableCell(String.format("%.2f", animal.getPesoCompra().floatValue() * valorKG), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            // The same drawable object is handed to the remove cell of every row.
            TableCell removeColumnCell = new TableCell(quitarColumnaIcon, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold());
            removeColumnCell.setOnClickListener(view -> {
                // The remove listener is looked up at click time, so passing null leaves the icon
                // visible but inert.
                if (onRemoveTableItem != null) {
                    onRemoveTableItem.removeItem(animal, posicion);
                }
            });
            row.addCell(removeColumnCell);
            // Clicking the row reports the animal and its index to the selection listener, if one
            // was given.
            row.setOnClickListener(view -> {
                if (selectedListener != null) {
                    selectedListener.selectedItem(animal, posicion);
                }
            });

            tableAnimalesCompra.addTableRow(row);
        }

        return tableAnimalesCompra;
    }

    /**
     * Genera la tabla que muestra los animales a manejar para la venta de animales.
     */
    public static Table generateTableSalesCattle(List<Animal> animales, OnRemoveTableItemListener<Animal> onRemoveTableItem) {
        // Cell Styles
        Drawable quitarColumnaIcon = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);
        // Table
        Table tableAnimales = new Table();
        tableAnimales.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        // Columns
        tableAnimales.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAnimales.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        tableAnimales.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        // Four columns for code, name, breed and the narrow remove icon, in the same order as the
        // first four headers below.
        tableAnimales.addTableColumn(new TableColumn(0.5f, new ColumnStyle()));
        // Header
        tableAnimales.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CODIGO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimales.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimales.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_RAZA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAnimales.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // With at least one animal, a second band of four gray headers is added, the first filled
        // with the animal count; e.g. three animals put 3 into the TR_ANIMALES_PLACEHOLDER text,
        // giving eight headers in total.
        if (animales.size() > 0) {
            tableAnimales.addTableHeader(new TableHeader(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), animales.size()), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAnimales.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAnimales.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAnimales.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
        }
        // Rows
        for (int i = 0; i < animales.size(); i++) {

            Animal animal = animales.get(i);
            final int posicion = i;
            TableRow row = new TableRow();
            row.addCell(new TableCell(StringUtils.getStringNullSafe(animal.getPrimaryCode()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(animal.getNombre()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe((animal.getRaza() != null) ? animal.getRaza().getNombre() : ""), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            TableCell removeColumnCell = new TableCell(quitarColumnaIcon, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold());
            removeColumnCell.setOnClickListener(view -> {
                if (onRemoveTableItem != null) {
                    onRemoveTableItem.removeItem(animal, posicion);
                }
            });
            row.addCell(removeColumnCell);

            // These rows get no row click listener; only the remove icon reacts to taps.
            tableAnimales.addTableRow(row);
        }

        return tableAnimales;
    }

    /**
     * Genera la tabla que muestra los partos y abortos de los animales.
     */
    public static Table generatePartosAbortosTable(Animal animal, Integer number, OnSelectedTableItemListener<Object> selectedListener) {
        // Uses the animal's combined birth and abortion list as returned by
        // getPartosAbortosOrderedByDate; a null animal throws here.
        return generatePartosAbortosTable(animal.getPartosAbortosOrderedByDate(), number, selectedListener);
    }

    /**
     * Inicializa las columnas y headers para las tablas de partos y abortos.
     */
    private static void initAbortosPartosTableHeaderAndColumns(Table tablaPartos) {
        TableHeaderStyle headerStyle = DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText();
        ColumnStyle columnStyle = new ColumnStyle();

        // The six headers added next (date, state, births, gender, offspring and a blank one over
        // the note icon) pair by position with the six columns after them, the last one narrow for
        // that icon.
        tablaPartos.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        // Header
        tablaPartos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), headerStyle));
        tablaPartos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ESTADO), headerStyle));
        tablaPartos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PARTOS), headerStyle));
        tablaPartos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GENERO), headerStyle));
        tablaPartos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CRIA), headerStyle));
        tablaPartos.addTableHeader(new TableHeader("", headerStyle));
        // Columns
        tablaPartos.addTableColumn(new TableColumn(1.5f, columnStyle));
        tablaPartos.addTableColumn(new TableColumn(1.0f, columnStyle));
        tablaPartos.addTableColumn(new TableColumn(1.0f, columnStyle));
        tablaPartos.addTableColumn(new TableColumn(1.5f, columnStyle));
        tablaPartos.addTableColumn(new TableColumn(1.5f, columnStyle));
        tablaPartos.addTableColumn(new TableColumn(0.25f, columnStyle));
    }

    /**
     * Genera la tabla que muestra los partos y abortos de los animales.
     */
    public static Table generatePartosAbortosTable(List<Object> partosAbortos, Integer number, final OnSelectedTableItemListener<Object> listener) {
        // Loaded once and reused by every row that shows a note icon.
        Drawable notaIcon = ContextCompat.getDrawable(ControlGanaderoApplication.getCurrent().getApplicationContext(), R.drawable.ic_note);
        Table tablaPartos = new Table();
        initAbortosPartosTableHeaderAndColumns(tablaPartos);
        TableCellStyle cellStyle = DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular();
        int i = 0;
        String fecha;
        String estado;
        String partos;
        String genere;
        String cria;
        boolean anotacion;
        // A positive number fixes the row count; null, zero or a negative value shows exactly the
        // list's items. E.g. number 5 with 2 events gives 2 filled rows and 3 blank ones, while
        // number 2 with 5 events shows only the first 2.
        int maxCount = (number != null && number > 0) ? number : partosAbortos.size();

        while (i < maxCount) {
            TableRow row = new TableRow();
            final int posicion = i;

            // Indices past the end of the list fall through to the blank padding rows below.
            if (partosAbortos.size() > i) {
                final Object element = partosAbortos.get(i);

                // Elements may be PartoAnimal or AbortoAnimal; anything else is cast to Animal, so
                // an element of another type throws ClassCastException.
                if (element instanceof PartoAnimal) {
                    PartoAnimal elementAnimal = (PartoAnimal) element;
                    Animal animalCria = null;
                    ArrayList<Animal> cries = elementAnimal.getAnimalesParto();

                    // Only the first offspring of a birth is shown; with none, the gender and
                    // offspring cells stay blank. The list itself must not be null, as isEmpty is
                    // called on it.
                    if(!cries.isEmpty()) {
                        animalCria = cries.get(0);
                    }

                    Date fechaTime = elementAnimal.getFecha();
                    fecha = StaticResources.DATE_FORMAT_NUMERIC.format(fechaTime);
                    estado = I18nUtils.getTranslatedResource(R.string.TR_PARTO);
                    // Each row stands for one event, so this column reads "1" in all three
                    // branches.
                    partos = "1";
                    genere = ((animalCria != null) ? (animalCria.getMacho() ? I18nUtils.getTranslatedResource(R.string.TR_MACHO) : I18nUtils.getTranslatedResource(R.string.TR_HEMBRA)) : "");
                    cria = (animalCria != null) ? animalCria.getCodigo() : "";
                    anotacion = false;
                } else if (element instanceof AbortoAnimal) {
                    AbortoAnimal elementAnimal = (AbortoAnimal) element;
                    Date fechaTime = elementAnimal.getFecha();
                    fecha = StaticResources.DATE_FORMAT_NUMERIC.format(fechaTime);
                    estado = I18nUtils.getTranslatedResource(R.string.TR_ABORTO);
                    partos = "1";
                    // For an abortion, gender, code and the note flag all come from the animal
                    // returned by getAnimal, which must be set.
                    genere = elementAnimal.getAnimal().getMacho() ? I18nUtils.getTranslatedResource(R.string.TR_MACHO) : I18nUtils.getTranslatedResource(R.string.TR_HEMBRA);
                    cria = elementAnimal.getAnimal().getCodigo();
                    // The note icon appears only when that animal's getNotasFallecimiento text is
                    // non-empty.
                    anotacion = !StringUtils.isEmpty(elementAnimal.getAnimal().getNotasFallecimiento());
                } else {
                    Animal elementAnimal = (Animal) element;
                    Date fechaTime = elementAnimal.getFechaNacimiento();
                    // An Animal without a birth date shows "---" instead of a formatted date.
                    fecha = fechaTime != null ? StaticResources.DATE_FORMAT_NUMERIC.format(fechaTime) : "---";
                    // A plain Animal is labelled as a birth, with its own gender and primary code
                    // filling the offspring cells.
                    estado = I18nUtils.getTranslatedResource(R.string.TR_PARTO);
                    partos = "1";
                    genere = elementAnimal.getMacho() ? I18nUtils.getTranslatedResource(R.string.TR_MACHO) : I18nUtils.getTranslatedResource(R.string.TR_HEMBRA);
                    cria = elementAnimal.getPrimaryCode();
                    anotacion = !StringUtils.isEmpty(elementAnimal.getNotasFallecimiento());
                }

                row.addCell(new TableCell(fecha, cellStyle));
                // Only the state column uses green text; the rest share the default regular style.
                row.addCell(new TableCell(estado,DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
                row.addCell(new TableCell(partos, cellStyle));
                row.addCell(new TableCell(genere, cellStyle));
                row.addCell(new TableCell(cria, cellStyle));

                // The sixth cell is either the note icon or an empty string, so every row keeps
                // six cells under six columns.
                if (anotacion) {
                    row.addCell(new TableCell(notaIcon, cellStyle));
                } else {
                    row.addCell(new TableCell("", cellStyle));
                }

                // Only rows backed by an element are clickable; the listener receives the raw
                // element, so callers must check its type themselves.
                row.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.selectedItem(element, posicion);
                    }
                });
            } else {
                // Padding rows get six blank cells, one per column, and no click listener, so
                // they cannot be selected.
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
            }

            tablaPartos.addTableRow(row);
            i++;
        }

        return tablaPartos;
    }

    /**
     * Inicializa las columnas y headers para las tablas de animales transferidos.
     */
    private static void initHijosTransferidosTableHeaderAndColumns(Table tableHijos) {
        TableHeaderStyle headerStyle = DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText();
        ColumnStyle columnStyle = new ColumnStyle();

        // Four headers (date, recipient mother, gender, offspring) pair by position with the four
        // columns after them; unlike the births table there is no note column.
        tableHijos.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        // Header
        tableHijos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), headerStyle));
        tableHijos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MADRE_RECEPTORA), headerStyle));
        tableHijos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GENERO), headerStyle));
        tableHijos.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CRIA), headerStyle));
        // Columns
        tableHijos.addTableColumn(new TableColumn(1.5f, columnStyle));
        tableHijos.addTableColumn(new TableColumn(1.0f, columnStyle));
        tableHijos.addTableColumn(new TableColumn(1.5f, columnStyle));
        tableHijos.addTableColumn(new TableColumn(1.5f, columnStyle));
    }

    /**
     * Genera la tabla que muestra los animales transferidos.
     */
    public static Table generateHijosTransferidosTable(List<Object> hijos, Integer number, final OnSelectedTableItemListener<Object> listener) {
        ContextCompat.getDrawable(ControlGanaderoApplication.getCurrent().getApplicationContext(), R.drawable.ic_note);
        Table tableHijos = new Table();
        initHijosTransferidosTableHeaderAndColumns(tableHijos);
        TableCellStyle cellStyle = DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular();
        int i = 0;
        String fecha;
        String madreReceptora;
        String genere;
        String cria;
        // Same row-count rule as the births table: a positive number pads or cuts the rows to that
        // count, otherwise one row per list item.
        int maxCount = (number != null && number > 0) ? number : hijos.size();

        while (i < maxCount) {
            TableRow row = new TableRow();
            final int posicion = i;

            if (hijos.size() > i) {
                final Object element = hijos.get(i);

                // Every element is cast to Animal, so a list holding any other type throws
                // ClassCastException here.
                Animal elementAnimal = (Animal) element;
                Date fechaTime = elementAnimal.getFechaNacimiento();
                // A missing birth date shows "---", as in the births table.
                fecha = fechaTime != null ? StaticResources.DATE_FORMAT_NUMERIC.format(fechaTime) : "---";
                madreReceptora = (elementAnimal.getMadreEmbrion() == null) ? "---" : elementAnimal.getMadre().getNombre();
                genere = elementAnimal.getMacho() ? I18nUtils.getTranslatedResource(R.string.TR_MACHO) : I18nUtils.getTranslatedResource(R.string.TR_HEMBRA);
                cria = elementAnimal.getPrimaryCode();

                row.addCell(new TableCell(fecha, cellStyle));
                row.addCell(new TableCell(madreReceptora, cellStyle));
                row.addCell(new TableCell(genere, cellStyle));
                row.addCell(new TableCell(cria, cellStyle));

                // The listener gets the element and its index in the given list, and is skipped
                // when null.
                row.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.selectedItem(element, posicion);
                    }
                });
            } else {
                // Padding rows carry four blank cells to match the four columns and get no click
                // listener.
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
            }

            tableHijos.addTableRow(row);
            i++;
        }

        return tableHijos;
    }
}
