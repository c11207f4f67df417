package melveTra.dravilio.data.player.ObjectPlayer;

/**
 * 对象克隆，目前不含任何成员
 */
public class Cloner {
}
