package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.model.table.TableCell;
import com.zenmeren.controlganadero.legacy.model.table.TableCellStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableColumn;
import com.zenmeren.controlganadero.legacy.model.table.TableFooter;
import com.zenmeren.controlganadero.legacy.model.table.TableFooterStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableHeader;
import com.zenmeren.controlganadero.legacy.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableRow;
import com.zenmeren.controlganadero.legacy.model.table.TableStyle;
import com.zenmeren.controlganadero.legacy.model.table.v2.CGTableAdapter;
import com.zenmeren.controlganadero.wrapper.TableValueWrapper;

import java.util.List;

/**
 * Renders a table either from a Table model through setData or from a CGTableAdapter through
 * setAdapter. Both paths start with removeAllViews, so the last one called decides the content.
 */
public class CGTableView extends TableLayout implements CGTableAdapter.DataSetObserver {

    private CGTableAdapter mCurrentAdapter;

    private TableValueWrapper tableValueWrapper;

    public CGTableView(Context context) {
        super(context);
    }

    public CGTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Header, body and footer rows are added in this order, so they appear top to bottom.
     * initializeHeader must run before initializeRows because it creates tableValueWrapper, which
     * every text cell in the body goes through.
     */
    public void setData(Table table) {
        // Borro las vistas si existian previamente y recalculo todo
        removeAllViews();

        // Genero las cabeceras
        initializeHeader(table);

        // Genero todas las filas
        initializeRows(table);

        //Genero el footer
        initializeFooter(table);
    }

    private void initializeRows(Table table) {

        TableStyle tableStyle = table.getTableStyle();
        List<TableColumn> tableColumnList = table.getTableColumnList();
        List<TableRow> tableRowList = table.getTableRowList();

        // Recorro todas las filas
        for (int row = 0; row < tableRowList.size(); row++) {

            // Extraigo la row
            TableRow tmpTableRow = tableRowList.get(row);

            // Genero la fila y le aplico estilos
            android.widget.TableRow tableRow = new android.widget.TableRow(getContext());
            tableRow.setGravity(Gravity.CENTER_VERTICAL);
            // True for even indexes (0, 2, 4...), so the stripe alternation starts with the first
            // data row; header rows are not counted.
            tableStyle.injectIntoRow(tableRow, row % 2 == 0);

            // Recorro todas las celdas
            List<TableCell> cells = tmpTableRow.getTableCells();
            // Precondition: a row has no more cells than tableColumnList, because each cell index
            // is looked up there to find its column.
            for (int column = 0; column < cells.size(); column++) {

                // Extraigo la TableCell
                TableCell tmpTableCell = cells.get(column);

                // Extraigo la columna correspondiente
                TableColumn tmpTableColumn = tableColumnList.get(column);

                // Genero y aplico los estilos a la celda
                TableCellStyle tableCellStyle = tmpTableCell.getStyle(); // Estilos de la celda, si no lo tiene es que no tiene ninguno
                ColumnStyle columnStyle = tmpTableColumn.getStyle(); // Estilos de la columna
                // A cell with either a bitmap or a drawable becomes an ImageView; only cells with
                // neither get a TextView.
                if (tmpTableCell.getUIImage() != null || tmpTableCell.getUIImageAsDrawable() != null) {

                    // Creo un ImageView
                    ImageView imageView = generateImageViewFor(tmpTableCell);

                    // Inyecto los estilos en la celda
                    tableStyle.injectInto(imageView); // Estilos de la tabla
                    // The column style goes after the table style and before the cell style, so
                    // the most specific style is applied last. The text branch below keeps the
                    // same order.
                    columnStyle.injectInto(imageView); // Estilos de la columna
                    tableCellStyle.injectInto(imageView); // Estilos de la celda

                    // Formateo la celda
                    tmpTableColumn.format(imageView);

                    // Creo un listener de click para esta celda concreta o si no le pego el de la fila si lo tiene
                    if (tmpTableCell.getOnCellSelected() == null) {
                        imageView.setOnClickListener(tmpTableCell.getOnClickListener() != null ? tmpTableCell.getOnClickListener() : tmpTableRow.getOnClickListener());
                    }

                    // Guardo la celda en la fila
                    tableRow.addView(imageView);

                } else {

                    // Extraigo
                    TextView textView = generateTextViewFor(tableValueWrapper.wrapTableCell(tmpTableCell, column));

                    // Inyecto los estilos en la celda
                    tableStyle.injectInto(textView); // Estilos de la tabla
                    columnStyle.injectInto(textView); // Estilos de la columna
                    tableCellStyle.injectInto(textView); // Estilos de la celda

                    // Formateo la celda
                    tmpTableColumn.format(textView);

                    // Creo un listener de click para esta celda concreta o si no le pego el de la fila si lo tiene
                    textView.setOnClickListener(tmpTableCell.getOnClickListener() != null ? tmpTableCell.getOnClickListener() : tmpTableRow.getOnClickListener());

                    // Guardo la celda en la fila
                    tableRow.addView(textView);

                }
            }

            // Une la fila a la tabla
            addView(tableRow);

        }
    }

    /**
     * Builds the image cell. If a cell has both a bitmap and a drawable, the drawable is set
     * second and is the one shown.
     */
    private ImageView generateImageViewFor(final TableCell tmpTableCell) {
        ImageView imageView = new ImageView(getContext());

        if (tmpTableCell.getUIImage() != null) {
            imageView.setImageBitmap(tmpTableCell.getUIImage());
        }

        if (tmpTableCell.getUIImageAsDrawable() != null) {
            imageView.setImageDrawable(tmpTableCell.getUIImageAsDrawable());
        }

        // getImageSize is used for both width and height, so the cell is square. With a null size
        // no layout params are set here, and the TableRow supplies its defaults when the view is
        // added.
        if (tmpTableCell.getImageSize() != null) {
            android.widget.TableRow.LayoutParams layoutParams = new android.widget.TableRow.LayoutParams(tmpTableCell.getImageSize().intValue(), tmpTableCell.getImageSize().intValue());
            imageView.setLayoutParams(layoutParams);
        }

        if (tmpTableCell.getOnCellSelected() != null) {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tmpTableCell.getOnCellSelected().run();
                }
            });
        }

        return imageView;
    }

    /**
     * Lays out the headers as a grid of numHeaders rows by the column count, filled row by row.
     * Also creates tableValueWrapper from the header list, which initializeRows depends on.
     */
    private void initializeHeader(Table table) {

        TableStyle tableStyle = table.getTableStyle();
        List tableColumnList = table.getTableColumnList();
        List<TableHeader> tableHeaderList = table.getTableHeaderList();

        tableValueWrapper = new TableValueWrapper(tableHeaderList);

        // Rows needed to hold all headers, rounded up. Example: 6 headers over 3 columns give 2
        // rows, and row 1 takes headers 3, 4 and 5 through (3 * 1) + columna.
        int numHeaders = (int) Math.ceil(tableHeaderList.size() / (float) tableColumnList.size()); // numero de cabeceras

        // Cojo una por una las cabeceras
        for (int headerNum = 0; headerNum < numHeaders; headerNum++) {

            // Genero la fila y le aplico estilos
            android.widget.TableRow tableRow = new android.widget.TableRow(getContext());

            // Cojo cada una de las columnas
            for (int columna = 0; columna < tableColumnList.size(); columna++) {
                // Extraigo
                if ((tableColumnList.size() * headerNum) + columna >= tableHeaderList.size()) {
                    break;
                }
                TableHeader tmpHeader = tableHeaderList.get((tableColumnList.size() * headerNum) + columna);
                TableColumn tmpTableColumn = (TableColumn) tableColumnList.get(columna);

                // Genero y aplico los estilos a la celda
                TableHeaderStyle tableHeaderStyle = tmpHeader.getTableHeaderStyle(); // Estilos de la celda, si no lo tiene es que no tiene ninguno
                ColumnStyle columnStyle = tmpTableColumn.getStyle(); // Estilos de la columna
                TextView textView = generateTextViewFor(tmpHeader);

                // Inyecto los estilos en la celda
                tableStyle.injectIntoHeader(textView); // Estilos de la tabla
                columnStyle.injectInto(textView); // Estilos de la columna
                tableHeaderStyle.injectInto(textView); // Estilos de la celda

                // Formateo la celda
                tmpTableColumn.format(textView);

                // Guardo la celda en la fila
                tableRow.addView(textView);

                // Añado estilos a la fila
                tableRow.setGravity(Gravity.CENTER_VERTICAL);
                // Black is the default. This runs once per column, so the row ends up with the
                // background of the last column whose header style has a color.
                tableRow.setBackgroundColor(Color.BLACK);
                if (tableHeaderStyle.getBackgroundColor() != null) {
                    tableRow.setBackgroundColor(tableHeaderStyle.getBackgroundColor());
                }
            }

            // Guardo la fila
            addView(tableRow);
        }
    }



    /**
     * Same grid layout as initializeHeader, built from the footer list. Footer cells take the
     * table's header styling through injectIntoHeader; there is no footer-specific table style
     * here.
     */
    private void initializeFooter(Table table) {

        TableStyle tableStyle = table.getTableStyle();
        List tableColumnList = table.getTableColumnList();
        List<TableFooter> tableFooterList = table.getTableFooterList();

        // Example: 4 footers over 2 columns give 2 footer rows.
        int numFooters = (int) Math.ceil(tableFooterList.size() / (float) tableColumnList.size()); // numero de filas de pie

        // Cojo una por una las filas de pie
        for (int headerNum = 0; headerNum < numFooters; headerNum++) {

            // Genero la fila y le aplico estilos
            android.widget.TableRow tableRow = new android.widget.TableRow(getContext());

            // Cojo cada una de las columnas
            for (int columna = 0; columna < tableColumnList.size(); columna++) {
                // Extraigo
                if ((tableColumnList.size() * headerNum) + columna >= tableFooterList.size()) {
                    break;
                }
                TableFooter tmpFooter = tableFooterList.get((tableColumnList.size() * headerNum) + columna);
                TableColumn tmpTableColumn = (TableColumn) tableColumnList.get(columna);

                // Genero y aplico los estilos a la celda
                TableFooterStyle tableFooterStyle = tmpFooter.getTableFooterStyle(); // Estilos de la celda, si no lo tiene es que no tiene ninguno
                ColumnStyle columnStyle = tmpTableColumn.getStyle(); // Estilos de la columna
                TextView textView = generateTextViewFor(tmpFooter);

                // Inyecto los estilos en la celda
                tableStyle.injectIntoHeader(textView); // Estilos de la tabla
                columnStyle.injectInto(textView); // Estilos de la columna
                tableFooterStyle.injectInto(textView); // Estilos de la celda

                // Formateo la celda
                tmpTableColumn.format(textView);

                // Guardo la celda en la fila
                tableRow.addView(textView);

                // Añado estilos a la fila
                tableRow.setGravity(Gravity.CENTER_VERTICAL);
                // Same rule as the header rows: the last column whose footer style defines a color
                // sets the row background; otherwise it stays black.
                tableRow.setBackgroundColor(Color.BLACK);
                if (tableFooterStyle.getBackgroundColor() != null) {
                    tableRow.setBackgroundColor(tableFooterStyle.getBackgroundColor());
                }
            }

            // Guardo la fila
            addView(tableRow);
        }
    }



    /**
     * Body cells stay on one line and are cut with an ellipsis at the end, while headers and
     * footers allow two lines. The size is in sp, since setTextSize(float) uses that unit.
     */
    private TextView generateTextViewFor(TableCell tmpTableCell) {
        TextView tmpView = new TextView(getContext());
        tmpView.setTextSize(15.f);
        tmpView.setText(tmpTableCell.getLabel());
        tmpView.setTextColor(Color.BLACK);
        tmpView.setSingleLine(true);
        tmpView.setEllipsize(TextUtils.TruncateAt.END);
        return tmpView;
    }

    private TextView generateTextViewFor(TableHeader tableHeader) {
        TextView tmpView = new TextView(getContext());
        tmpView.setMaxLines(2);
        tmpView.setTextSize(15.f);
        tmpView.setTextColor(Color.BLACK);
        tmpView.setEllipsize(TextUtils.TruncateAt.END);
        // A null label leaves the view with no text instead of passing null to setText.
        if (tableHeader.getLabel() != null) {
            tmpView.setText(tableHeader.getLabel());
        }
        return tmpView;
    }

    private TextView generateTextViewFor(TableFooter tableFooter) {
        TextView tmpView = new TextView(getContext());
        tmpView.setMaxLines(2);
        tmpView.setTextSize(15.f);
        tmpView.setTextColor(Color.BLACK);
        tmpView.setEllipsize(TextUtils.TruncateAt.END);
        if (tableFooter.getLabel() != null) {
            tmpView.setText(tableFooter.getLabel());
        }
        return tmpView;
    }

    /**
     * The adapter must not be null, since setParent is called on it directly. The previous adapter
     * is unregistered first so its changes no longer redraw this view. The table is drawn right
     * away instead of waiting for the first change notification.
     */
    public void setAdapter(CGTableAdapter adapter) {
        if (mCurrentAdapter != null)
            mCurrentAdapter.unregisterDataSetObserver(this);
        mCurrentAdapter = adapter;
        adapter.setParent(this);
        mCurrentAdapter.registerDataSetObserver(this);
        reDrawTable();
    }

    @Override
    public void onDataSetChanged() {
        reDrawTable();
    }

    /**
     * Rebuilds every row from scratch on each call, and no views are reused. Header rows come
     * first, then one row per item, each with getColumnCount cells. With no adapter the table is
     * left empty.
     */
    public void reDrawTable() {
        removeAllViews();
        if (mCurrentAdapter == null) return;

        for (int i = 0; i < mCurrentAdapter.getHeaderItemCount(); i++) {
            android.widget.TableRow tmpRow = new android.widget.TableRow(getContext());
            for (int p = 0; p < mCurrentAdapter.getColumnCount(); p++) {
                tmpRow.addView(mCurrentAdapter.getHeaderView(getContext(), i, p));
            }
            addView(tmpRow);
        }

        for (int i = 0; i < mCurrentAdapter.getItemCount(); i++) {
            android.widget.TableRow tmpRow = new android.widget.TableRow(getContext());
            for (int p = 0; p < mCurrentAdapter.getColumnCount(); p++) {
                tmpRow.addView(mCurrentAdapter.getItemView(getContext(), i, p, mCurrentAdapter.getItem(i)));
            }
            addView(tmpRow);
        }
    }

}
