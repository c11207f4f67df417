/*
 * Exceptions that carry named context values, exposing their backing carrier and the unformatted
 * message.
 */
package elreren.lang.exception;

import elreren.data.container.carrier.Carrier;

public interface ContextedException extends Carrier<Object> {

        public Carrier<Object> getContext();

        /**
         * 返回直接生成的消息
         */
        public String getMessageDirect();
}
