package inner.elreren.lang.Systemx;

/**
 * elreren.lang.Systemx的基类，不添加任何成员
 */
public class SystemWrapper {
}
