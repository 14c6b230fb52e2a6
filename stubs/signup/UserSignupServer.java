package signup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the directory's signup page usersignup.php, which can't be had here: an HTTP
 * server on 127.0.0.1 that takes the form-encoded fields AddNewContact posts. It keeps and prints
 * each request it accepts and answers "REGISTER SUCCESSFULLY"; it answers "REGISTER FAILED" when
 * a field the form requires is blank or the phone number is already registered.
 *
 * Run by itself: java -cp target/classes signup.UserSignupServer PORT
 */
public class UserSignupServer {

	/** The form's required fields; emailid is optional, devicemodel and senderno come from the device. */
	static final String[] REQUIRED = { "emp_name", "careof", "postname", "postlocation", "empphone",
			"emp_address", "emp_city" };

	private final List<Map<String, String>> registered = new ArrayList<Map<String, String>>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = new UserSignupServer().start(Integer.parseInt(args[0]));
		System.out.println("Signup server on http://127.0.0.1:" + port + "/usersignup.php?");
	}

	/** Starts listening on the port, or on a free one for 0, and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/usersignup.php", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The requests accepted so far, each as its form keys and values. */
	public synchronized List<Map<String, String>> registered() {
		return new ArrayList<Map<String, String>>(registered);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String form;
		try (InputStream body = exchange.getRequestBody()) {
			form = new String(body.readAllBytes(), "UTF-8");
		}
		String answer = register(parse(form));
		byte[] reply = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private synchronized String register(Map<String, String> request) {
		for (String key : REQUIRED) {
			String value = request.get(key);
			if (value == null || value.trim().isEmpty())
				return "REGISTER FAILED";
		}
		for (Map<String, String> member : registered) {
			if (member.get("empphone").equals(request.get("empphone")))
				return "REGISTER FAILED";
		}
		registered.add(request);
		System.out.println("registered " + request);
		return "REGISTER SUCCESSFULLY";
	}

	private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0)
				values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
						URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
		}
		return values;
	}
}
