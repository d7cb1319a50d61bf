package com.zenmeren.mdf;

import java.util.ArrayList;
import java.util.List;

/**
 * A link between two tables: the foreign key columns of the foreign key table point at the primary
 * key columns of the primary key table. A ManyToOne relationship is seen from the foreign key side
 * (one object), a OneToMany one from the primary key side (a list of objects).
 */
public class TableRelationship {

	private String name;
	private String inverseName;
	private TableRelationshipType type;
	private CascadeType cascadeType = CascadeType.CascadeTypeNoAction;
	private BaseTable foreignKeyTable;
	private BaseTable primaryKeyTable;
	private final List<DatabaseColumn> foreignKeyColumns = new ArrayList<>();
	private final List<DatabaseColumn> primaryKeyColumns = new ArrayList<>();

	public TableRelationship() {
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getInverseName() { return inverseName; }
	public void setInverseName(String inverseName) { this.inverseName = inverseName; }

	public TableRelationshipType getType() { return type; }
	public void setType(TableRelationshipType type) { this.type = type; }

	public CascadeType getCascadeType() { return cascadeType; }
	public void setCascadeType(CascadeType cascadeType) { this.cascadeType = cascadeType; }

	public BaseTable getForeignKeyTable() { return foreignKeyTable; }
	public void setForeignKeyTable(BaseTable foreignKeyTable) { this.foreignKeyTable = foreignKeyTable; }

	public BaseTable getPrimaryKeyTable() { return primaryKeyTable; }
	public void setPrimaryKeyTable(BaseTable primaryKeyTable) { this.primaryKeyTable = primaryKeyTable; }

	public List<DatabaseColumn> getForeignKeyColumns() { return foreignKeyColumns; }
	public void addForeignKeyColumn(DatabaseColumn column) { foreignKeyColumns.add(column); }

	public List<DatabaseColumn> getPrimaryKeyColumns() { return primaryKeyColumns; }
	public void addPrimaryKeyColumn(DatabaseColumn column) { primaryKeyColumns.add(column); }
}
