package elreren.lang.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口的实现可通过声明此注解标识实现的类型，特别是在实现泛型接口时用于指定具体的泛型类型。
 * <pre>
 * 示例：
 * <code>
 * public class Test {
 *      &#64;Implement(String.class)
 *      &#64;Override
 *      public void set(Object data){
 *          ......
 *      }
 * }
 * </code>
 * </pre>
 * 由于该注解只在编译时起作用，因而不会响应重写方法的方法参数或返回值类型对应的接口方法的泛型
 * 改变。如下例所示，由于该接口的抽象方法声明了返回值类型为泛型，因而在实现该接口时可显式的
 * 声明具体泛型类型，那么其中抽象方法的返回值类型也应变为该具体泛型，如String[], 而非原来的Object.
 * <pre>
 * 示例：
 * <code>
 * public interface I&lt;T&gt;{
 *     {@literal @}Implement({})
 *     public T[] get();
 * }
 * </code>
 * </pre>
 * 于是实现该接口的类：
 * <pre>
 * 示例：
 * <code>
 * public class Test&lt;T&gt;{
 *      {@literal @}Implement({})
 *      {@literal @}Override
 *      public T[] get(){
 *      }
 * }
 * </code>
 * </pre>
 * 同样的，由于泛型的影响，抽象方法的参数类型也可能会发生变化，但是由于重载的存在，
 * 重载的参数还是原类型，但是实现的方法，即传递过来的参数类型应变为泛型参数类型！但是代码还是写实现的类型.
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface Implement
{
        /**
         * 需要实现的接口支持的类型
         */
        Class<?>[] value();
}
