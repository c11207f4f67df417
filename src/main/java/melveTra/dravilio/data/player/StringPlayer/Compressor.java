package melveTra.dravilio.data.player.StringPlayer;

/**
 * 字符串压缩，目前不含任何成员
 */
public class Compressor {
}
