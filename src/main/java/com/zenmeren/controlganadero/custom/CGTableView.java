/*
 * Renders tabular data into this TableLayout in one of two ways. setData builds header rows, body
 * rows and footer rows from a Table model, applying the table, column and cell or header styles in
 * that order and then the column's format to every generated view. setAdapter instead observes a
 * CGTableAdapter that supplies one view per row and column, and rebuilds the whole table on each
 * change it reports. Both paths start by removing all child rows, so each call replaces the
 * earlier content rather than appending to it.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableCellStyle;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableFooter;
import com.zenmeren.controlganadero.model.table.TableFooterStyle;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.model.table.TableRow;
import com.zenmeren.controlganadero.model.table.TableStyle;
import com.zenmeren.controlganadero.model.table.v2.CGTableAdapter;

import java.util.List;

public class CGTableView extends TableLayout implements CGTableAdapter.DataSetObserver {

    /**
     * The adapter whose changes currently trigger reDrawTable; while it is null, reDrawTable
     * leaves the table empty.
     */
    private CGTableAdapter mCurrentAdapter;

    public CGTableView(Context context) {
        super(context);
        Log.d("DEVLOG", "CGTableView");
    }

    public CGTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the header rows on top, then the body, then the footers. It does not clear
     * mCurrentAdapter, so a later change notification from an attached adapter wipes this content
     * through reDrawTable.
     */
    public void setData(Table table) {
        removeAllViews();
        initializeHeader(table);
        initializeRows(table);
        initializeFooter(table);
    }

    /**
     * Cell j of each row is styled and sized by column j, so a row with more cells than there are
     * columns makes columns.get(j) throw. Rows 0, 2, 4 and so on pass true to injectIntoRow, which
     * gives alternating rows differing treatment. A cell becomes an ImageView when it has a bitmap
     * or a drawable, and a TextView otherwise.
     */
    private void initializeRows(Table table) {
        TableStyle tableStyle = table.getTableStyle();
        List<TableColumn> columns = table.getTableColumnList();
        List<TableRow> rows = table.getTableRowList();
        for (int i = 0; i < rows.size(); i++) {
            TableRow row = rows.get(i);
            final android.widget.TableRow rowView = new android.widget.TableRow(getContext());
            rowView.setGravity(Gravity.CENTER_VERTICAL);
            tableStyle.injectIntoRow(rowView, i % 2 == 0);
            // This mutates the Table's own style object on every pass, before the cell views below
            // take that style. The value remains on the Table after setData returns.
            tableStyle.setFontSize(14.0F);
            List<TableCell> cells = row.getTableCells();
            for (int j = 0; j < cells.size(); j++) {
                final TableCell cell = cells.get(j);
                TableColumn column = columns.get(j);
                TableCellStyle cellStyle = cell.getStyle();
                ColumnStyle columnStyle = column.getStyle();
                if(cell.getUIImage() != null || cell.getUIImageAsDrawable() != null){
                    ImageView cellView = generateImageViewFor(cell);
                    tableStyle.injectInto(cellView);
                    columnStyle.injectInto(cellView);
                    cellStyle.injectInto(cellView);
                    column.format(cellView);
                    // A cell's own listener wins. The row listener is used only when the cell has
                    // no selection callback, because generateImageViewFor already attached a click
                    // listener for that callback and this call would replace it.
                    if(cell.getOnClickListener() != null){
                        cellView.setOnClickListener(cell.getOnClickListener());
                    }else if(cell.getOnCellSelected() == null){
                        cellView.setOnClickListener(row.getOnClickListener());
                    }
                    rowView.addView(cellView);
                }else{
                    TextView cellView = generateTextViewFor(cell);
                    tableStyle.injectInto(cellView);
                    columnStyle.injectInto(cellView);
                    cellStyle.injectInto(cellView);
                    column.format(cellView);
                    // Text cells have no selection callback, so without a cell listener they
                    // always take the row's listener.
                    if(cell.getOnClickListener() != null){
                        cellView.setOnClickListener(cell.getOnClickListener());
                    }else{
                        cellView.setOnClickListener(row.getOnClickListener());
                    }
                    rowView.addView(cellView);
                }
            }
            addView(rowView);
        }
    }

    /**
     * If a cell has both a bitmap and a drawable, the drawable is set second and replaces the
     * bitmap. The selection callback is wrapped in a click listener that runs it on each click.
     */
    private ImageView generateImageViewFor(final TableCell tableCell) {
        ImageView imageView = new ImageView(getContext());
        if(tableCell.getUIImage() != null){
            imageView.setImageBitmap(tableCell.getUIImage());
        }
        if(tableCell.getUIImageAsDrawable() != null){
            imageView.setImageDrawable(tableCell.getUIImageAsDrawable());
        }
        // The boxed image size is used as both the width and the height in pixels, which gives a
        // square cell. Without it, the view keeps the layout params the row assigns.
        if(tableCell.getImageSize() != null){
            android.widget.TableRow.LayoutParams params = new android.widget.TableRow.LayoutParams(tableCell.getImageSize(),tableCell.getImageSize());
            imageView.setLayoutParams(params);
        }
        if(tableCell.getOnCellSelected() != null){
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    tableCell.getOnCellSelected().run();
                }
            });
        }
        return imageView;
    }

    private void initializeHeader(Table table) {
        TableStyle tableStyle = table.getTableStyle();
        List<TableColumn> columns = table.getTableColumnList();
        List<TableHeader> headers = table.getTableHeaderList();
        // Headers are split into rows of one header per column. For example, 6 headers over 3
        // columns gives ceil(2.0) = 2 rows. A last row that is not full stops at the last header.
        int numRowsToGenerate = (int)Math.ceil(headers.size()/((float)columns.size()));
        // For example, 5 headers over 3 columns make 2 rows: row 0 holds headers 0 to 2 and row 1
        // holds headers 3 and 4, under columns 0 and 1.
        for(int i = 0; i<numRowsToGenerate; i++){
            android.widget.TableRow headerTableRow = new android.widget.TableRow(getContext());
            for(int j = 0; j< columns.size() && columns.size()*i+j < headers.size();j++){
                TableHeader tableHeader = headers.get(columns.size()*i+j);
                TableColumn tableColumn = columns.get(j);
                TableHeaderStyle tableHeaderStyle = tableHeader.getTableHeaderStyle();
                ColumnStyle columnStyle = tableColumn.getStyle();
                TextView headerView = generateTextViewFor(tableHeader);
                tableStyle.injectIntoHeader(headerView);
                columnStyle.injectInto(headerView);
                tableHeaderStyle.injectInto(headerView);
                tableColumn.format(headerView);
                headerTableRow.addView(headerView);
                // The gravity and background are reset for every header in the row, so the last
                // header placed decides the row's color. For example, a red header followed by one
                // with no color leaves the row black.
                headerTableRow.setGravity(Gravity.CENTER_VERTICAL);
                headerTableRow.setBackgroundColor(Color.BLACK);
                if (tableHeaderStyle.getBackgroundColor() != null) {
                    headerTableRow.setBackgroundColor(tableHeaderStyle.getBackgroundColor());
                }
            }
            addView(headerTableRow);
        }
    }

    private void initializeFooter(Table table) {
        TableStyle tableStyle = table.getTableStyle();
        List<TableColumn> columns = table.getTableColumnList();
        List<TableFooter> footers = table.getTableFooterList();
        // Same row-major layout and rule as the header. Footers also take the table's header
        // styling.
        int numRowsToGenerate = (int)Math.ceil(footers.size()/((float)columns.size()));
        // Row i holds footers columns.size()*i through the end of that row, each under column j,
        // exactly as in initializeHeader.
        for(int i = 0; i<numRowsToGenerate; i++){
            android.widget.TableRow headerTableRow = new android.widget.TableRow(getContext());
            for(int j = 0; j< columns.size() && columns.size()*i+j < footers.size();j++){
                TableFooter tableFooter = footers.get(columns.size()*i+j);
                TableColumn tableColumn = columns.get(j);
                TableFooterStyle tableFooterStyle = tableFooter.getTableFooterStyle();
                ColumnStyle columnStyle = tableColumn.getStyle();
                TextView headerView = generateTextViewFor(tableFooter);
                tableStyle.injectIntoHeader(headerView);
                columnStyle.injectInto(headerView);
                tableFooterStyle.injectInto(headerView);
                tableColumn.format(headerView);
                headerTableRow.addView(headerView);
                headerTableRow.setGravity(Gravity.CENTER_VERTICAL);
                // As with headers, the last footer in the row decides the background, and black is
                // used when that footer's style has no color.
                headerTableRow.setBackgroundColor(Color.BLACK);
                if (tableFooterStyle.getBackgroundColor() != null) {
                    headerTableRow.setBackgroundColor(tableFooterStyle.getBackgroundColor());
                }
            }
            addView(headerTableRow);
        }
    }

    /**
     * Body text stays on one line and is cut with an ellipsis at the end. The size is 15 sp and
     * the color black until the styles applied by the caller change them.
     */
    private TextView generateTextViewFor(TableCell cell) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(15);
        textView.setText(cell.getLabel());
        textView.setTextColor(Color.BLACK);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * Header text may wrap to two lines before the ellipsis. A null label leaves the view with no
     * text set.
     */
    private TextView generateTextViewFor(TableHeader header) {
        TextView headerTextView = new TextView(getContext());
        headerTextView.setMaxLines(2);
        headerTextView.setTextSize(15);
        headerTextView.setTextColor(Color.BLACK);
        headerTextView.setEllipsize(TextUtils.TruncateAt.END);
        if(header.getLabel() != null){
            headerTextView.setText(header.getLabel());
        }
        return headerTextView;
    }

    /**
     * Footers follow the header rules: up to two lines, then an ellipsis, and no text for a null
     * label.
     */
    private TextView generateTextViewFor(TableFooter footer) {
        TextView footerTextView = new TextView(getContext());
        footerTextView.setMaxLines(2);
        footerTextView.setTextSize(15);
        footerTextView.setTextColor(Color.BLACK);
        footerTextView.setEllipsize(TextUtils.TruncateAt.END);
        if(footer.getLabel() != null){
            footerTextView.setText(footer.getLabel());
        }
        return footerTextView;
    }

    /**
     * Unregistering from the old adapter first stops its changes from redrawing this view. The new
     * adapter gets a reference to this view through setParent and then a first draw. The argument
     * must not be null, since setParent is called on it.
     */
    public void setAdapter(CGTableAdapter cgTableAdapter){
        if(mCurrentAdapter != null){
            mCurrentAdapter.unregisterDataSetObserver(this);
        }
        mCurrentAdapter = cgTableAdapter;
        mCurrentAdapter.setParent(this);
        mCurrentAdapter.registerDataSetObserver(this);
        reDrawTable();
    }

    /**
     * Any change reported by the adapter rebuilds every row; there is no partial update.
     */
    @Override
    public void onDataSetChanged() {
        reDrawTable();
    }

    /**
     * Draws getHeaderItemCount header rows, then getItemCount data rows, each with getColumnCount
     * cells, and passes getItem(i) to every cell of data row i. Clearing only detaches the rows,
     * so old cell views keep their row as parent. A view with a parent makes addView throw, which
     * means the adapter must return views that have no parent.
     */
    public void reDrawTable() {
        removeAllViews();
        if(mCurrentAdapter == null){
            return;
        }

        for(int i = 0; i < mCurrentAdapter.getHeaderItemCount(); i++){
            android.widget.TableRow headerTableRow = new android.widget.TableRow(getContext());
            for(int j = 0; j < mCurrentAdapter.getColumnCount();j++){
                headerTableRow.addView(mCurrentAdapter.getHeaderView(getContext(),i,j));
            }
            addView(headerTableRow);
        }

        for(int i = 0; i < mCurrentAdapter.getItemCount(); i++){
            android.widget.TableRow dataTableRow = new android.widget.TableRow(getContext());
            for(int j = 0; j < mCurrentAdapter.getColumnCount(); j++){
                dataTableRow.addView(mCurrentAdapter.getItemView(getContext(),i,j, mCurrentAdapter.getItem(i)));
            }
            addView(dataTableRow);
        }
    }
}
