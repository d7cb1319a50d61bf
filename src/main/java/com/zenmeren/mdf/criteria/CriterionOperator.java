package com.zenmeren.mdf.criteria;

/** How the operands of a Criterion combine. */
public enum CriterionOperator {
	AND, OR
}
