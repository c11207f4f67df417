/*
 * Wraps a single ServerType instance as a public field, so each GisConstants object carries its
 * own.
 */
package org.dravilio.gis.core.common;

import java.io.Serializable;

import melveTra.dravilio.gis.core.common.GisConstants.ServerType;

/**
 * GIS常量
 * 
 * 
 */
public class GisConstants implements Cloneable, Serializable
{

	private static final long serialVersionUID = 8559896393854172892L;

	/**
	 * 服务器类型
	 */
	public final ServerType ServerType = new ServerType();

	/**
	 * Returns this same object rather than a copy, so a clone shares its ServerType field.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return this;
	}

}
