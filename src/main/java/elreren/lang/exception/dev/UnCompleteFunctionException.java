/*
 * Unchecked exception whose only constructor takes no arguments, so its message is the default
 * text and no constructor accepts a cause; context can still be attached with putContext.
 */
package elreren.lang.exception.dev;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * 该功能尚未完成！用于标记尚未完成的功能
 */
public class UnCompleteFunctionException extends RuntimeExceptionx
{
        private static final long     serialVersionUID = 8575140060394237367L;
        private static final String defaultMessage = "本功能尚未完成";
        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         */
        public UnCompleteFunctionException()
        {
                // Empty varargs in the superclass constructor make genMessage return
                // getDefaultMessage().
                super();
        }
        
        @Override
        protected String getDefaultMessage()
        {
                return defaultMessage;
        }
}
