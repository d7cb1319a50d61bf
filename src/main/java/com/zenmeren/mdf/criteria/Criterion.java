package com.zenmeren.mdf.criteria;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;

import java.util.ArrayList;
import java.util.List;

/** A group of conditions joined by one operator (AND unless set), added to a Criteria as one term. */
public class Criterion {

	private CriterionOperator operator = CriterionOperator.AND;
	private final List<String> operands = new ArrayList<>();
	private final List<String> args = new ArrayList<>();

	public Criterion() {
	}

	public void setOperator(CriterionOperator operator) {
		this.operator = operator;
	}

	public void addOperandEquals(DatabaseColumn column, Object value) {
		addOperand(column, value == null ? "IS NULL" : "=", value);
	}

	public void addOperandNotEquals(DatabaseColumn column, Object value) {
		addOperand(column, value == null ? "IS NOT NULL" : "IS NOT", value);
	}

	public void addOperandGreatThan(DatabaseColumn column, Object value) {
		addOperand(column, ">", value);
	}

	public void addOperandIsNull(DatabaseColumn column) {
		addOperand(column, "IS NULL", null);
	}

	void addOperand(DatabaseColumn column, String operation, Object value) {
		Object sqlValue = BaseTable.toSqlValue(value);
		if (operation.startsWith("IS") && sqlValue == null) {
			operands.add(column.getQualifiedSqlName() + " " + operation);
		} else if (sqlValue == null) {
			operands.add(column.getQualifiedSqlName() + " " + operation + " NULL");
		} else {
			operands.add(column.getQualifiedSqlName() + " " + operation + " ?");
			args.add(sqlValue.toString());
		}
	}

	/** A condition with no parameter, e.g. "0" for an empty IN list. */
	void addRawOperand(String sql) {
		operands.add(sql);
	}

	boolean isEmpty() {
		return operands.isEmpty();
	}

	/** The SQL of the group; its parameters are appended to out. */
	String toSql(List<String> out) {
		out.addAll(args);
		return "(" + android.text.TextUtils.join(" " + operator.name() + " ", operands) + ")";
	}
}
