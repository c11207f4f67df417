package inner.elreren.math.NumberPlayer;

/**
 * elreren.math.NumberPlayer.Comparer的基类，不添加任何成员
 */
public class Comparer {
}
