/*
 * Registers itself as the current user type table and overrides findAll so the result includes the
 * visitor type. If no loaded row has the oid VISITANTE, findAll builds one with a fixed code, a
 * translated name and a color. It calls linkIfExists, saves the row and appends it, so a read can
 * write to storage.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.ArrayList;

public class TipoUsuarioTable extends BaseTipoUsuarioTable {
	
	static private TipoUsuarioTable	current;

	public static TipoUsuarioTable getCurrent() {
		return current;
	}
	
	public TipoUsuarioTable() {
		super();
		current = this;
	}
	
	@Override
	public ArrayList<TipoUsuario> findAll(){
		ArrayList<TipoUsuario> res = super.findAll();
		boolean foundVisitor = false;
		for (TipoUsuario tu : res) {
			if(tu.getOid().equals(TipoUsuario.VISITANTE)) {
				foundVisitor = true;
				break;
			}
		}

		// The visitor type may be missing from stored data, so it is created on demand
		if(!foundVisitor) {
			TipoUsuario visitor = new TipoUsuario();
			visitor.setOid(TipoUsuario.VISITANTE);
			visitor.setCodigo("VI");
			visitor.setNombre(I18nUtils.getTranslatedResource(R.string.TR_VISITANTE_TITULO));
			visitor.setColor("3366FF");
			visitor.linkIfExists();
			visitor.save();
			res.add(visitor);
		}
		return res;
	}

}
