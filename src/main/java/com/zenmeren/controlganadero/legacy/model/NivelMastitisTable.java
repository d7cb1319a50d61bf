/*
 * Builds the level list with a blank first option and finds a level's position in that list. The
 * most recently constructed instance is kept in a static field and read through getCurrent.
 */
package com.zenmeren.controlganadero.legacy.model;

import java.util.ArrayList;

public class NivelMastitisTable extends BaseNivelMastitisTable {

	private static NivelMastitisTable CURRENT;
	
	public static NivelMastitisTable getCurrent () {
		return CURRENT;
	}
	
	public NivelMastitisTable() {
		CURRENT = this;
	}
	
	
	/**
	 * The blank entry has oid 0 and an empty name and sits at index 0, so each stored level's
	 * index is one higher than in findAll.
	 */
	public ArrayList<NivelMastitis> findAllWithDefault() {
		ArrayList<NivelMastitis> lista = getCurrent().findAll();
		NivelMastitis primero = new NivelMastitis();
		primero.setNombre("");
		primero.setOid(0L);
		lista.add(0, primero);
		return lista;
	}
	
	/**
	 * A null codigo, or one that matches no level, gives 0, the blank entry. The padded list is
	 * queried again on every call.
	 */
	public int indexOfAllWithDefault(NivelMastitis nivelMastitis) {
		if (nivelMastitis.getCodigo() == null) {
			return 0;
		}
		ArrayList<NivelMastitis> todosNiveles = getCurrent().findAllWithDefault();
		for (int i=0; i<todosNiveles.size(); i++) {
			NivelMastitis nivel = todosNiveles.get(i);
			if (nivelMastitis.getCodigo().equals(nivel.getCodigo())) {
				return i;
			}
		}
		return 0;
	}
	
	
	
}
