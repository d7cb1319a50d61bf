package com.zenmeren.controlganadero.model;

import java.util.ArrayList;

public class NivelMastitisTable extends BaseNivelMastitisTable {


	/**
	 * Set by the constructor, so getCurrent returns null until an instance exists and then the
	 * most recently built one.
	 */
	private static NivelMastitisTable CURRENT;
	
	public static NivelMastitisTable getCurrent(){
	   return CURRENT;
	}
	
	public NivelMastitisTable(){
	   CURRENT = this;
	}

    /**
     * Return all NivelMastitis including one adicional with the name empty (used to unselect this parameter in filters)
	
     * @return Collection
     */
    public ArrayList<NivelMastitis> findAllWithDefault(){
        ArrayList<NivelMastitis> allObjects = NivelMastitisTable.getCurrent().findAll();
        NivelMastitis nivelMastitis = new NivelMastitis();
        nivelMastitis.setNombre("");
        nivelMastitis.setOid(0L);
        // The placeholder has an empty name and oid 0 and sits at index 0, so index 0 means no
        // selection.
        allObjects.add(0, nivelMastitis);
        return allObjects;
    }


    /**
     * Return the index in findAllWithDefault of the NivelMastitis with the same codigo, or 0 if none matches
	
     * @return index
     */
    public int indexOfAllWithDefault(NivelMastitis nivelMastitis){
        ArrayList<NivelMastitis> allObjects = NivelMastitisTable.getCurrent().findAllWithDefault();
        for(int i=0; i<allObjects.size(); i++){
            if(nivelMastitis.getCodigo() != null && nivelMastitis.getCodigo().equals(allObjects.get(i).getCodigo()))
                return i;
        }
        // No match gives 0, which selects the empty placeholder.
        return 0;
    }
}
