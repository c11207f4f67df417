/*
 * Unchecked exception with a fixed fallback text, otherwise behaving as RuntimeExceptionx.
 */
package elreren.lang.exception.dev;

import elreren.lang.exception.RuntimeExceptionx;

public class JDKCompileException extends RuntimeExceptionx
{
        private static final long     serialVersionUID = 2003534037086861506L;
        private static final String defaultMessage = "Java is fool";
        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为开发者输入信息，或通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public JDKCompileException(String... message)
        {
                // There is no separate no-argument constructor, but new JDKCompileException()
                // still resolves to this one with an empty array, which selects the default text.
                super(message);
        }
        /**
         * 生成的异常message内容为开发者输入信息，或cause异常的信息，
         * context为cause异常的context,如果cause异常非ContentedException,
         * 则context为当前RuntimeExceptionx的context
         * @param cause   异常对应的阻因异常
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public JDKCompileException(Throwable cause,String... message)
        {
                super(cause,message);
        }
        
        @Override
        protected String getDefaultMessage()
        {
                // Used only when neither text nor a cause supplies the message.
                return defaultMessage;
        }
}
