/*
 * Unchecked exception for an unsupported algorithm, distinct from the checked java.security class
 * of the same simple name, so the import decides which one is meant.
 */
package elreren.lang.exception.common;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * 算法暂不支持使用的错误
 *
 */
public class NoSuchAlgorithmException extends RuntimeExceptionx
{
        private static final long     serialVersionUID = -5060110408497523282L;
        private static final String defaultMessage = "不支持的算法";
        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         */
        public NoSuchAlgorithmException()
        {
                // Empty varargs reach getDefaultMessage(), giving the default text.
                super();
        }
        /**
         * 生成的异常message内容为开发者输入信息，或通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public NoSuchAlgorithmException(String... message)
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
        public NoSuchAlgorithmException(Throwable cause,String... message)
        {
                // With a cause and no text, the cause's message is used instead of the default;
                // the cause's carrier is shared when it is a ContextedException.
                super(cause,message);
        }
        
        @Override
        protected String getDefaultMessage()
        {
                // A static constant is required here because the superclass constructor calls this
                // before instance fields are initialized.
                return defaultMessage;
        }
}
