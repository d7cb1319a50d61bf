package com.zenmeren.mdf.collections;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A read-only list of the rows a criteria selects, read from the database a page at a time as its
 * items are asked for. Its size is counted once, when first needed.
 */
public class MDFCriteriaLazyArrayList<T> extends AbstractList<T> {

	public static final int PAGE_SIZE = 50;

	private final Criteria criteria;
	private final BaseTable table;
	private final Map<Integer, ArrayList<T>> pages = new HashMap<>();
	private Integer size;

	public MDFCriteriaLazyArrayList(Criteria criteria, BaseTable table) {
		this.criteria = criteria;
		this.table = table;
	}

	@Override
	public int size() {
		if (size == null) size = table.countWithCriteria(criteria);
		return size;
	}

	@Override
	public T get(int index) {
		if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("index " + index + ", size " + size());
		int page = index / PAGE_SIZE;
		ArrayList<T> rows = pages.get(page);
		if (rows == null) {
			rows = new ArrayList<>();
			table.fillArrayObjectsWithCriteria(criteria, rows, page * PAGE_SIZE, PAGE_SIZE);
			pages.put(page, rows);
		}
		int offset = index - page * PAGE_SIZE;
		return offset < rows.size() ? rows.get(offset) : null;
	}

	/** Number of pages read so far. */
	public int getLoadedPageCount() {
		return pages.size();
	}
}
