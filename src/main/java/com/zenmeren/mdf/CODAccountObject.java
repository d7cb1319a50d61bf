package com.zenmeren.mdf;

/** A row that is also the account of the user who signs in. */
public abstract class CODAccountObject extends BaseTableObject {

	public CODAccountObject(BaseTable table) {
		super(table);
	}

	public abstract Long getUserId();

	public abstract String getEncryptedPassword();

	public abstract String getFacebookId();
}
