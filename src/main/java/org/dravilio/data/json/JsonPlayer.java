/*
 * Exposes one shared static Transformer instance; the class declares no instance state beyond its
 * serialization version id.
 */
package org.dravilio.data.json;

import java.io.Serializable;

import melveTra.dravilio.data.json.JsonPlayer.Transformer;

/**
 * 常用的JSON数据的操作方法。
 */
public class JsonPlayer implements Cloneable, Serializable {

  /** 变换器。 */
  public static Transformer Transformer = new Transformer();

  private static final long serialVersionUID = -3656165843667740065L;
}
