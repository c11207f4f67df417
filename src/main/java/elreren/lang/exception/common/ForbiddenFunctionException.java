/*
 * Unchecked exception for a forbidden operation whose only change from RuntimeExceptionx is a
 * non-null fallback message.
 */
package elreren.lang.exception.common;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * 存在被禁止的操作的错误。
 *
 */
public class ForbiddenFunctionException extends RuntimeExceptionx
{
        private static final long     serialVersionUID = 7865192203245754208L;
        private static final String defaultMessage = "被禁止的操作";
        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         */
        public ForbiddenFunctionException()
        {
                // super() reaches RuntimeExceptionx(String...) with an empty array, so genMessage
                // falls through to getDefaultMessage() and the message becomes the default text.
                super();
        }
        /**
         * 生成的异常message内容为开发者输入信息，或通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public ForbiddenFunctionException(String... message)
        {
                super(message);
        }
        /**
         * 生成的异常message内容为开发者输入信息，或cause异常的信息，
         * context为cause异常的context,如果cause异常非ContentedException,
         * 则context为当前RuntimeExceptionx的context
         * @param cause   异常对应的阻因异常
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public ForbiddenFunctionException(Throwable cause,String... message)
        {
                // With no text, a cause's message wins over the default, and a ContextedException
                // cause shares its carrier.
                super(cause,message);
        }
        
        @Override
        protected String getDefaultMessage()
        {
                // Returns a static constant because this is called from the superclass constructor
                // before this class's instance fields are set.
                return defaultMessage;
        }
}
