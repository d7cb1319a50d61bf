/*
 * Table for user types whose findAll guarantees the VISITANTE row. When the stored list lacks it,
 * the row is built, saved and appended, so later calls find it already stored.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.ArrayList;

public class TipoUsuarioTable extends BaseTipoUsuarioTable {

	private static TipoUsuarioTable CURRENT;

	public static TipoUsuarioTable getCurrent() {
		return CURRENT;
	}

	public TipoUsuarioTable() {
		super();
		CURRENT = this;
	}

	@Override
	public ArrayList<TipoUsuario> findAll() {
		ArrayList<TipoUsuario> list = super.findAll();
		boolean existeVisitante = false;
		for (TipoUsuario tipoUsuario : list) {
			// Matches by oid against the fixed VISITANTE id, not by code or name.
			if (tipoUsuario.getOid().equals(TipoUsuario.VISITANTE)) {
				existeVisitante = true;
				break;
			}
		}

		// Crea y guarda el tipo visitante si aún no existe
		if (!existeVisitante) {
			TipoUsuario nuevoTipo = new TipoUsuario();
			nuevoTipo.setOid(TipoUsuario.VISITANTE);
			nuevoTipo.setCodigo("VI");
			// The name is the translated resource at creation time, so it is stored in the
			// language active then.
			nuevoTipo.setNombre(I18nUtils.getTranslatedResource(R.string.TR_VISITANTE_TITULO));
			nuevoTipo.setColor("3366FF");
			nuevoTipo.linkIfExists();
			nuevoTipo.save();

			list.add(nuevoTipo);
		}

		return list;
	}
}
