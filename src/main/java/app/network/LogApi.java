/*
 * Declares a single logging operation on its own API Gateway service: postLog posts a LogRequest
 * as JSON and parses the reply into the empty LogResponse.
 */
package app.network;

import app.network.model.LogRequest;
import app.network.model.LogResponse;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;

@Service(endpoint="https://log-api.example/logProdWithModel")
public interface LogApi {

	@Operation(method = "POST", path = "/log/frontend")
	LogResponse postLog(LogRequest request);

}
