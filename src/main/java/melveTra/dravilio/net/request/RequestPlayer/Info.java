package melveTra.dravilio.net.request.RequestPlayer;

/**
 * 请求信息，目前不含任何成员
 */
public class Info {
}
