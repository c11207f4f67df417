package melveTra.dravilio.pub.PubGeo;

/**
 * 地名，目前不含任何成员
 */
public class Names {
}
