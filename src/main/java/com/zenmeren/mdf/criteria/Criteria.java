/*
 * Gathers the parts of one SELECT through its add and set calls, then writes it in buildSelectSql.
 * Each condition is a Criterion that keeps its own parameter values. buildSelectSql writes the
 * joins, then the WHERE with the conditions in the order they were added, then the order and
 * limit. It appends each Criterion's values to args, so they line up with the ? marks.
 */
package com.zenmeren.mdf.criteria;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.TableRelationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A query over the rows of one table: conditions joined by AND (values passed as parameters),
 * joins over relationships, order, limit and distinct. Rows with status D are left out, in the
 * table and in every joined one. With no order set, the table's sort columns apply.
 */
public class Criteria {

	private final BaseTable table;
	private final List<Criterion> conditions = new ArrayList<>();
	private final List<TableRelationship> joins = new ArrayList<>();
	/**
	 * Kept parallel to joins: entry i is true when join i is a LEFT JOIN and false when it is an
	 * INNER JOIN.
	 */
	private final List<Boolean> leftJoins = new ArrayList<>();
	private final List<SortColumn> orderBy = new ArrayList<>();
	/**
	 * Null means no LIMIT clause is written.
	 */
	private Integer limit;
	private boolean distinct;

	public Criteria(BaseTable table) {
		this.table = table;
	}

	public BaseTable getTable() {
		return table;
	}

	/**
	 * Each single test becomes its own Criterion, so it is ANDed with the other conditions as a
	 * separate term.
	 */
	private Criteria add(DatabaseColumn column, String operation, Object value) {
		Criterion criterion = new Criterion();
		criterion.addOperand(column, operation, value);
		conditions.add(criterion);
		return this;
	}

	public void addWhereEquals(DatabaseColumn column, Object value) {
		add(column, value == null ? "IS NULL" : "=", value);
	}

	/** Null-safe: rows whose column is NULL count as different from a value. */
	public void addWhereNotEquals(DatabaseColumn column, Object value) {
		add(column, value == null ? "IS NOT NULL" : "IS NOT", value);
	}

	public void addWhereGreatThan(DatabaseColumn column, Object value) {
		add(column, ">", value);
	}

	public void addWhereGreatEqualsThan(DatabaseColumn column, Object value) {
		add(column, ">=", value);
	}

	public void addWhereLessThan(DatabaseColumn column, Object value) {
		add(column, "<", value);
	}

	public void addWhereLessEqualsThan(DatabaseColumn column, Object value) {
		add(column, "<=", value);
	}

	public void addWhereIsNull(DatabaseColumn column) {
		add(column, "IS NULL", null);
	}

	public void addWhereLike(DatabaseColumn column, String pattern) {
		add(column, "LIKE", pattern);
	}

	public void addWhereInListLong(DatabaseColumn column, Collection<Long> values) {
		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		for (Long value : values) criterion.addOperand(column, "=", value);
		// With no values the OR group would print as "()", which is not valid SQL; "(0)" is false,
		// so no row matches.
		if (criterion.isEmpty()) criterion.addRawOperand("0");
		conditions.add(criterion);
	}

	public void addWhere(Criterion criterion) {
		// An empty Criterion is dropped rather than written as "()".
		if (!criterion.isEmpty()) conditions.add(criterion);
	}

	public void addInnerJoin(TableRelationship relationship) {
		joins.add(relationship);
		leftJoins.add(false);
	}

	public void addLeftJoin(TableRelationship relationship) {
		joins.add(relationship);
		leftJoins.add(true);
	}

	public void setOrderBy(DatabaseColumn column, boolean ascending) {
		// Replaces any earlier order, while addOrderBy appends a further sort key after those
		// already set.
		orderBy.clear();
		orderBy.add(new SortColumn(column, ascending));
	}

	public void addOrderBy(DatabaseColumn column, boolean ascending) {
		orderBy.add(new SortColumn(column, ascending));
	}

	public void addLimit(Integer limit) {
		this.limit = limit;
	}

	public void setDistinct() {
		this.distinct = true;
	}

	/** SELECT of the table's columns; its parameters are appended to args. */
	public String buildSelectSql(List<String> args) {
		StringBuilder sql = new StringBuilder("SELECT ").append(distinct ? "DISTINCT " : "")
				.append(table.getSqlTableName()).append(".* FROM ").append(table.getSqlTableName());
		Set<BaseTable> joined = new HashSet<>();
		joined.add(table);
		for (int i = 0; i < joins.size(); i++) {
			TableRelationship relationship = joins.get(i);
			// Joins grow outward from tables already in the query. When the foreign key table is
			// joined, the primary key table is added; otherwise the foreign key table is. For
			// example, a Criteria on lines with a line-to-order relationship joins orders, and a
			// Criteria on orders with the same relationship joins lines.
			boolean fkSideJoined = joined.contains(relationship.getForeignKeyTable());
			BaseTable other = fkSideJoined ? relationship.getPrimaryKeyTable() : relationship.getForeignKeyTable();
			joined.add(other);
			sql.append(leftJoins.get(i) ? " LEFT JOIN " : " INNER JOIN ").append(other.getSqlTableName()).append(" ON ");
			List<DatabaseColumn> fks = relationship.getForeignKeyColumns();
			List<DatabaseColumn> pks = relationship.getPrimaryKeyColumns();
			for (int c = 0; c < fks.size(); c++) {
				// Foreign and primary key columns are paired by position, and each pair ends in
				// AND. The not-deleted test below closes the clause.
				sql.append(fks.get(c).getQualifiedSqlName()).append(" = ").append(pks.get(c).getQualifiedSqlName()).append(" AND ");
			}
			// The deleted filter sits in ON, not WHERE, so a LEFT JOIN keeps base rows whose
			// joined row is deleted, with NULLs in its columns.
			sql.append(other.getNotDeletedWhere());
		}
		sql.append(" WHERE ").append(table.getNotDeletedWhere());
		for (Criterion condition : conditions) {
			// Parameters are appended in condition order, matching the ? marks; the joins and the
			// not-deleted tests add none.
			sql.append(" AND ").append(condition.toSql(args));
		}
		sql.append(orderBy.isEmpty() ? table.getOrderByPart() : BaseTable.orderByPart(orderBy));
		if (limit != null) sql.append(" LIMIT ").append(limit.intValue());
		return sql.toString();
	}
}
